#!/usr/bin/env bash
# Starts the app under Robolectric from its launcher, with the Api Factory stand-in serving
# stubs/server/apifactory-data.json. Give a celebration id to open it with action_open_celebration.
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/jdk.sh
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dcelebration.id="${1:-}" 2>&1 \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -v -e '^WARNING' -e '^$' -e 'Invalid ID 0x'
