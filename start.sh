#!/bin/sh
# Starts the program: the stand-in backend on 127.0.0.1 and the app from its launcher icon, with Robolectric as
# the host (src/test/java/com/pelredor/tpe/Start.kt). Prints the texts of the screen the app settles on and
# writes its picture to maven/app/target/start.png.
set -e
cd "$(dirname "$0")"
MAVEN_OPTS="${MAVEN_OPTS:--Xmx2g}" exec mvn -q -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false "$@"
