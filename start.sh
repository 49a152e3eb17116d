#!/usr/bin/env bash
# Starts the app in its host (Robolectric) with the stubs/ server, driven by steps from a file or standard input.
# Usage: bash start.sh [steps-file]      (without a file, steps are read from standard input as they come)
set -euo pipefail
cd "$(dirname "$0")"
if [ $# -ge 1 ]; then
    steps=$(realpath "$1")
else
    steps=$(mktemp -u /tmp/ihf-steps.XXXXXX)
    mkfifo "$steps"
    trap 'rm -f "$steps"' EXIT
    cat > "$steps" &
fi
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
    apt-get update -qq
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mvn -q -B -ntp test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false -Dhost.steps="$steps" -Dredirect.output=false
