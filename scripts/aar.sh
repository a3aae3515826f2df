#!/usr/bin/env bash
# Puts the classes of every AAR that dependency:copy put in target/aar/ on the class path (the test-only
# ones in test-classes, the others in classes), then makes R.java (constant ids) and target/resources.ap_ with
# Debian's aapt from the app's resources, stubs/res and the res/ of every AAR.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
args=() packages=()
mkdir -p "$target/classes" "$target/test-classes"
for file in "$target"/aar/*.aar; do
  aar=${file%.aar}
  [ "$file" -nt "$aar" ] && rm -rf "$aar" && unzip -qo "$file" -d "$aar"
  case $(basename "$aar") in monitor|espresso-idling-resource) out=test-classes ;; *) out=classes ;; esac
  unzip -qo "$aar/classes.jar" -d "$target/$out"
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  if [ -s "$aar/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" -S "$root/stubs/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" --extra-packages "$extra"
