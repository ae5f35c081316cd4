#!/usr/bin/env bash
# Unpacks the AARs (target/aar-files) and puts their classes on the class path (monitor, a test
# dependency, on the test class path), then links the app's resources with Debian's aapt against
# them: writes the R classes (target/generated-sources/r) and target/resources.ap_, which Robolectric reads.
set -e
t=$PWD/target
mkdir -p "$t/aars" "$t/classes" "$t/test-classes" "$t/generated-sources/r"
res=""
for f in "$t"/aar-files/*.aar; do
	d="$t/aars/$(basename "$f" .aar)"
	[ -d "$d" ] || { mkdir -p "$d" && (cd "$d" && jar xf "$f"); }
	case "$d" in */monitor-*|*/espresso-*) out="$t/test-classes" ;; *) out="$t/classes" ;; esac
	[ -f "$d/classes.jar" ] && (cd "$out" && jar xf "$d/classes.jar")
	[ -d "$d/res" ] && res="$res -S $d/res"
done
sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t"/aars/*/AndroidManifest.xml | sort -u | paste -sd: > "$t/aar-packages.txt"
aapt package -f -m -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res $res \
	-A src/main/assets -I /usr/share/android-framework-res/framework-res.apk --auto-add-overlay \
	--non-constant-id --extra-packages "$(cat "$t/aar-packages.txt")" -F "$t/resources.ap_"
