#!/bin/sh
# Starts the stand-in backend on 127.0.0.1:<port> (default 18700): ./stubs/backend/run.sh [port]
# It is test code of the Maven build (maven/app/target/test-classes); org.json comes from android-all.
set -e
cd "$(dirname "$0")/../.."
[ -f maven/app/target/test-classes/backend/StandInBackend.class ] || MAVEN_OPTS=-Xmx2g mvn -o -q -B test-compile
M2="${M2_REPO:-$HOME/.m2/repository}"
exec java -cp "maven/app/target/test-classes:$M2/org/jetbrains/kotlin/kotlin-stdlib/2.2.21/kotlin-stdlib-2.2.21.jar:$M2/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar" \
    backend.StandInBackendKt "${1:-18700}"
