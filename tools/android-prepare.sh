# Run by exec-maven-plugin as: bash tools/android-prepare.sh <project.build.directory> <framework-res.apk>
# Turns the AARs that maven-dependency-plugin copied into target/aar (and target/aar-test)
# into what plain Maven can use:
#   - every AAR unzipped into target/aar/<groupId.artifactId>/
#   - classes.jar and libs/*.jar of every main AAR unzipped into target/classes,
#     of every test-only AAR into target/test-classes
#   - aapt: R.java for the app package and for every AAR package that has resources
#     (target/generated-sources/r), and the compiled resources target/resources.ap_
#     that Robolectric loads (src/test/resources/com/android/tools/test_config.properties).
# Usage (from the pom): android-prepare.sh <project.build.directory> <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")/.."                     # project root
target=$1
framework=$2
command -v aapt >/dev/null && [ -f "$framework" ] && command -v unzip >/dev/null || {
  echo "android-prepare: needs aapt, $framework and unzip: apt-get install aapt android-framework-res unzip" >&2
  exit 1
}

explode() {   # explode <folder with .aar files> <classes folder>
  local aar dir jar
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$2"; fi
    done
  done
}
explode "$target/aar" "$target/classes"
if [ -d "$target/aar-test" ]; then explode "$target/aar-test" "$target/test-classes"; fi

res_args=()
packages=()
for dir in "$target"/aar/*/; do
  dir=${dir%/}
  # androidx.* AARs are there for the classes utilcode runs on; their resources repeat the support
  # library's attributes in other formats, which aapt refuses, and none of their used code reads them
  case "$(basename "$dir")" in androidx.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
if [ -d src/main/assets ]; then extra_args+=(-A src/main/assets); fi

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_args[@]}" \
  "${extra_args[@]}" \
  -I "$framework" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"
