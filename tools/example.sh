#!/usr/bin/env bash
# Runs one library example under Robolectric, with the Api Factory stand-in where it needs one:
#   tools/example.sh FileSyncExample | PagingListExample | NestedPresenterExample | MultidexAppExample
set -euo pipefail
cd "$(dirname "$0")/.."
. tools/jdk.sh
mvn -B -q test -Dtest="$1" -Dsurefire.failIfNoSpecifiedTests=false 2>&1 \
  | sed 's/\x1b\[[0-9;]*m//g' | grep -v -e '^WARNING' -e '^$' -e 'Invalid ID 0x'
