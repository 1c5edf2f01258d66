#!/usr/bin/env bash
# Start command: backend stand-in + the app from its launcher under Robolectric.
# Usage: ./start.sh [steps-file] [seed-file]
set -euo pipefail
cd "$(dirname "$0")"
args=()
[ -n "${1:-}" ] && args+=("-Dsteps=$(realpath "$1")")
[ -n "${2:-}" ] && args+=("-Dseed=$(realpath "$2")")
[ -n "${LAUNCHER:-}" ] && args+=("-Dlauncher=$LAUNCHER")
[ -n "${FLAVOR:-}" ] && args+=("-Dflavor=$FLAVOR")
mvn -q -o test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -DtrimStackTrace=false \
    -Dsurefire.useFile=false "${args[@]}" -DargLine="-Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.lang=ALL-UNNAMED --add-opens java.base/java.io=ALL-UNNAMED ${args[*]}"
