#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources):
#  1. links the source files listed in build-sources.txt into target/app-src, so that both
#     compilers see only the part of src/main/java that is in the build;
#  2. unpacks the AARs that maven-dependency-plugin copied to target/aars (classes into
#     target/classes, res/ kept for aapt);
#  3. runs Debian's aapt over src/main/res and the AARs' res to make R and target/resources.ap_.
set -euo pipefail
ROOT=$(pwd)
T=${1:-$ROOT/target}
LIST=${2:-build-sources.txt}
SRC=$ROOT/src/main/java

# 1. sources: LIST is one or more list files, comma-separated. A line names a file or folder
# under src/main/java, or under stubs/ when it starts with "stubs/"; "!path" leaves one out.
rm -rf "$T/app-src"; mkdir -p "$T/app-src"
list=$(mktemp); excl=$(mktemp)
IFS=',' read -ra lists <<< "$LIST"
for lf in "${lists[@]}"; do
  while IFS= read -r line || [ -n "$line" ]; do
    line="${line%%#*}"; line="$(echo "$line" | xargs)"
    [ -z "$line" ] && continue
    if [ "${line:0:1}" = "!" ]; then echo "${line:1}" >> "$excl"; continue; fi
    if [ "${line:0:6}" = "stubs/" ]; then base=$ROOT; else base=$SRC; fi
    if [ -d "$base/$line" ]; then (cd "$base" && find "$line" -type f \( -name '*.kt' -o -name '*.java' \)) >> "$list"
    elif [ -f "$base/$line" ]; then echo "$line" >> "$list"
    else echo "$lf: no such file or folder: $line" >&2; exit 1; fi
  done < "$ROOT/$lf"
done
sort -u "$list" | while IFS= read -r f; do
  skip=0
  while IFS= read -r e; do case "$f" in "$e"|"$e"/*) skip=1;; esac; done < "$excl"
  [ $skip = 1 ] && continue
  if [ "${f:0:6}" = "stubs/" ]; then base=$ROOT; else base=$SRC; fi
  mkdir -p "$T/app-src/$(dirname "$f")"; ln -s "$base/$f" "$T/app-src/$f"
done
rm -f "$list" "$excl"

# 2. AARs
mkdir -p "$T/aar" "$T/classes"
pkgs=(); resdirs=()
for aar in "$T"/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar); dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ] || [ ! -f "$T/classes/.aar2-$name" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qq -o "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$T/classes"; fi
    done
    # aapt 1 does not read <id name="x"/> in values
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' || true
    fi
    touch "$dir/.done" "$T/classes/.aar2-$name"
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); pkgs+=("$pkg"); fi
done

# test-scope AARs (Robolectric's androidx.test): classes only, for the tests
mkdir -p "$T/test-classes"
for aar in "$T"/test-aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  [ -e "$T/aars/$name.aar" ] && continue
  if [ ! -f "$T/test-classes/.aar-$name" ]; then
    tmp=$(mktemp -d); unzip -q -o "$aar" classes.jar -d "$tmp" || true
    if [ -f "$tmp/classes.jar" ]; then unzip -q -o "$tmp/classes.jar" -x 'META-INF/*' -d "$T/test-classes"; fi
    rm -rf "$tmp"; touch "$T/test-classes/.aar-$name"
  fi
done

# 3. resources
APP_PKG=co.rios.aeqhq
EXTRA="co.classplus.app:co.rios.app:butterknife:com.otpless:com.draw.vj:com.xprep.library.doodle"
for p in "${pkgs[@]}"; do EXTRA="$EXTRA:$p"; done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${resdirs[@]}" \
  --extra-packages "$EXTRA" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
