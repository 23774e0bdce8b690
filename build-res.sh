#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars onto the class path (target/classes),
# compiles their res/ and the app's with aapt2, links them against the framework and writes
# R.java for the app and every library package into target/generated-sources/r.
set -euo pipefail
framework=$1
cd "$(dirname "$0")"
t=target
mkdir -p $t/classes $t/res $t/generated-sources/r
libs=() packages=()
for aar in $t/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$t/aars/$name
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $t/classes
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d $t/classes; done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$t/res/$name.zip"
    fi
  fi
  [ -f "$t/res/$name.zip" ] && libs+=(-R "$t/res/$name.zip")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
rm -f $t/res/app.zip
aapt2 compile --dir src/main/res -o $t/res/app.zip
packages+=(com.brarazo.mediapicker)
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $t/generated-sources/r && mkdir -p $t/generated-sources/r
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o $t/app-res.apk \
  --auto-add-overlay "${libs[@]}" -R $t/res/app.zip \
  --java $t/generated-sources/r --extra-packages "$extra"
