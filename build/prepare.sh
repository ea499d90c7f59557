#!/usr/bin/env bash
# Makes the Android libraries usable by Maven and aapt; run once before `mvn`, again after a dependency changes.
# - installs build/aar-handler, the extension under which an AAR dependency stands for a jar of the same coordinates;
# - fetches the .aar of each Android library dependency and installs its classes.jar as that jar;
# - unpacks each AAR's res/ (rewritten where Debian's aapt, Android 10's, can't read it) for build/aapt.sh.
set -euo pipefail
cd "$(dirname "$0")/.."
repo="${MAVEN_REPO:-$HOME/.m2/repository}"
out=target/android
mvn -q -B install -f build/aar-handler/pom.xml
rm -rf "$out" && mkdir -p "$out/fetch" "$out/res"

install_jar() { # group/path artifact version: the AAR's classes.jar becomes the jar
    local dir="$repo/$1/$2/$3" tmp="$out/unpacked/$2-$3"
    mkdir -p "$tmp" && unzip -qo "$dir/$2-$3.aar" -d "$tmp"
    [ -f "$tmp/classes.jar" ] || (cd "$tmp" && zip -q classes.jar AndroidManifest.xml)
    cp "$tmp/classes.jar" "$dir/$2-$3.jar"
    grep -qs "^$2-$3.jar>=" "$dir/_remote.repositories" || echo "$2-$3.jar>=" >> "$dir/_remote.repositories"
}

fetch_aars() { # g:a:v ...: fetch each as .aar, without its dependencies, and install its classes.jar as the jar
    {
        echo '<project><modelVersion>4.0.0</modelVersion><groupId>fetch</groupId><artifactId>fetch</artifactId><version>1</version><dependencies>'
        for gav in "$@"; do
            IFS=: read -r g a v <<< "$gav"
            echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
            echo "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
        done
        echo '</dependencies></project>'
    } > "$out/fetch/pom.xml"
    mvn -q -B -f "$out/fetch/pom.xml" dependency:resolve
    for gav in "$@"; do
        IFS=: read -r g a v <<< "$gav"
        install_jar "${g//.//}" "$a" "$v"
    done
}

# Every AAR, asked for as a jar, is missing until installed: fetch those as .aar.
mvn -B -f pom.xml dependency:resolve -DincludeScope=test > "$out/resolve.log" 2>&1 || true
# Maven names one missing artifact ("Could not find artifact g:a:jar:v") or lists several.
missing="$(grep -E 'could not be resolved|Could not find artifact' "$out/resolve.log" \
    | grep -oE '[A-Za-z0-9_.-]+:[A-Za-z0-9_.-]+:jar:[A-Za-z0-9_.+-]+' \
    | grep -v '^org\.lanvelio:talkingpoints:' | sed 's/:jar:/:/' | sort -u || true)"
[ -z "$missing" ] || fetch_aars $missing

# An Android library that also publishes a plain jar resolves as that jar: fetch its .aar too, for its res/.
mvn -q -B -f pom.xml dependency:list -DincludeScope=test -DoutputFile="$PWD/$out/list.txt"
jars_only="$(grep -oE '^ +[^: ]+:[^: ]+:[^: ]+:[^: ]+' "$out/list.txt" | tr -d ' ' | while IFS=: read -r g a t v; do
    dir="$repo/${g//.//}/$a/$v"
    [ ! -f "$dir/$a-$v.aar" ] && { [ "$t" = aar ] || grep -qs '<packaging>aar</packaging>' "$dir/$a-$v.pom"; } \
        && echo "$g:$a:$v"
done | sort -u || true)"
[ -z "$jars_only" ] || fetch_aars $jars_only

# The whole graph now resolves; the res/ of each AAR in it goes to aapt.
: > "$out/packages.txt"; : > "$out/res-dirs.txt"
grep -oE '^ +[^: ]+:[^: ]+:[^: ]+:[^: ]+' "$out/list.txt" | tr -d ' ' | while IFS=: read -r g a _ v; do
    aar="$repo/${g//.//}/$a/$v/$a-$v.aar"
    [ -f "$aar" ] || continue
    tmp="$out/unpacked/$a-$v"
    [ -d "$tmp" ] || { mkdir -p "$tmp" && unzip -qo "$aar" -d "$tmp"; }
    grep -o 'package="[^"]*"' "$tmp/AndroidManifest.xml" | head -1 | cut -d'"' -f2 >> "$out/packages.txt"
    if [ -d "$tmp/res" ] && [ -n "$(ls -A "$tmp/res")" ]; then
        res="$out/res/$a"; cp -r "$tmp/res" "$res"
        # aapt v1: no <id name=".."/>, no format on android: attrs in styleables, ids declared before use.
        find "$res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' {} +
        find "$res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        echo "$PWD/$res" >> "$out/res-dirs.txt"
    fi
done
echo "prepared $(wc -l < "$out/packages.txt") Android libraries, $(wc -l < "$out/res-dirs.txt") with resources"
