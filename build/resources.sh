#!/usr/bin/env bash
# Unzips the AAR dependencies that maven-dependency-plugin copied to target/aars, puts their
# classes on the class paths (target/classes, target/test-classes), and runs Debian's aapt once
# over the app's and the libraries' resources: R classes for every package, and the resource
# package that Robolectric loads (target/resources.ap_).
set -euo pipefail
T=${1:-target}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes"
pkgs=(com.zenlazo.learn.fukuzatsu)
res=()
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && [ -e "$T/aars/main/$name.aar" ] && continue
    dir=$T/aar/$name
    if [ ! -d "$dir" ]; then
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d "$out" -x 'META-INF/*.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.version' 'META-INF/proguard/*' 'META-INF/com.android.tools/*' 2>/dev/null || true
      done
      # aapt v1 can't read <id name="x"/> in values, format= on an android: attr in a
      # declare-styleable, nor a layout's forward @id reference: rewrite the unzipped copies.
      if [ -d "$dir/res" ]; then
        grep -rl --include='*.xml' '<id name=' "$dir/res" | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' || true
        grep -rl --include='*.xml' 'declare-styleable' "$dir/res" | xargs -r sed -i -E \
          -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' || true
        find "$dir/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
      fi
    fi
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      res+=(-S "$dir/res")
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$T/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${res[@]}" "${assets[@]}" \
  --custom-package com.zenlazo.learn --extra-packages "$extra" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
