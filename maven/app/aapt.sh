#!/bin/sh
# Resources with Debian's aapt (v1, Android 10 / API 29): R.java for the app and for each AAR package whose
# code uses R, and the binary resource APK (with the assets of src/main/assets) that Robolectric loads.
# Usage (from the project root): sh maven/app/aapt.sh <build dir>; the AARs are unpacked in <build dir>/aars/*/.
set -eu
T=${1:-maven/app/target}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
# packages whose R class the project commits itself: aapt must not write those
SKIP="androidx.recyclerview com.google.android.gms.maps"

extra=""
set --
for d in "$T"/aars/*; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  if [ -d "$d/res" ]; then
    # aapt2 syntax that aapt v1 rejects, rewritten in the unpacked copy (idempotent):
    #  <id name="x"/> -> <item type="id" name="x"/>;  format="..." on a redeclared android: attr;
    #  a forward @id/x -> @+id/x
    find "$d/res" -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#\(<attr name="android:[^"]*"\) format="[^"]*"#\1#g' \
      -e 's#"@id/#"@+id/#g' {} +
    set -- "$@" -S "$d/res"
  fi
  # an R class only for libraries whose code uses one (non-empty R.txt)
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  case " $SKIP $(echo "$extra" | tr : ' ') " in *" $pkg "*) continue ;; esac
  extra="$extra${extra:+:}$pkg"
done
rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
exec aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "$@" \
  -I "$FRAMEWORK" --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.apk"
