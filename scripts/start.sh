#!/usr/bin/env bash
# The start command: builds, starts the backend stand-in and the app under Robolectric, runs the
# steps (a file, or - for standard input), printing each screen; the last screen goes to a PNG.
#   bash scripts/start.sh [STEPS|-] [PNG]
set -euo pipefail
cd "$(dirname "$0")/.."
steps=${1:-}
if [ "$steps" = "-" ]; then
  steps=$(mktemp); cat > "$steps"
fi
[ -z "$steps" ] || steps=$(realpath "$steps")
shot=$(realpath -m "${2:-target/last-screen.png}")
exec mvn -q -B test -Dtest=AppRunner -Dsurefire.failIfNoSpecifiedTests=false \
  -Dsteps="$steps" -Dshot="$shot" -DtrimStackTrace=false
