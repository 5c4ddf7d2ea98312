#!/usr/bin/env bash
# Build step run by Maven (generate-sources): AARs onto the class path, aapt for R and the
# resource apk, and the folder of sources that compile. Args: <build dir> <framework-res.apk>.
set -euo pipefail
target=$1; framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
cd "$base"
aars=$target/aar
mkdir -p "$aars" "$target/classes" "$target/test-classes"

# 1. unpack every AAR Maven listed; its jars go where javac, kotlinc and surefire look
unpack() { # list-file classes-dir
  grep -oE '/[^ ]+\.aar' "$1" | while read -r aar; do
    name=$(basename "$aar" .aar)
    dir=$aars/$name
    if [ ! -f "$dir/.done" ] || [ ! -f "$2/.aar-$name" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$2" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
      done
      # aapt2 forms that Debian's aapt (v1) can't read
      if [ -d "$dir/res" ]; then
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
          -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
          -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
          -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
        find "$dir/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
      fi
      touch "$dir/.done" "$2/.aar-$name"
    fi
    echo "$dir"
  done
}
main_dirs=$(unpack "$target/aars-main.txt" "$target/classes")
unpack "$target/aars-test.txt" "$target/test-classes" > /dev/null

# 2. aapt: R for the app and every AAR package, and the resource apk Robolectric loads
args=(-S src/main/res)
pkgs=()
assets=()
[ -d src/main/assets ] && assets+=(-A src/main/assets)
for dir in $main_dirs; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -d "$dir/assets" ] && assets+=(-A "$dir/assets")
  pkg=$(grep -oE 'package="[^"]+"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && pkgs+=("$pkg")
done
rm -rf "$target/generated-sources/aapt"; mkdir -p "$target/generated-sources/aapt"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" "${args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J "$target/generated-sources/aapt" -F "$target/app-resources.ap_"

# 3. the sources that compile: src/main/java and stubs/java
inc=$target/generated-sources/included
rm -rf "$inc"; mkdir -p "$inc"
for root in src/main/java stubs/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##') | \
  while read -r f; do mkdir -p "$inc/$(dirname "$f")"; cp -p "$root/$f" "$inc/$f"; done
done
echo "included $(find "$inc" -type f | wc -l) source files"
