# Sourced by the tools: points JAVA_HOME at a JDK of 21 or later (Robolectric's SDK 35 needs it).
for jdk in /usr/lib/jvm/temurin-2[1-9]* /usr/lib/jvm/java-2[1-9]-openjdk* "${JAVA_HOME:-}"; do
  if [ -x "$jdk/bin/javac" ] && [ "$("$jdk/bin/java" -version 2>&1 | sed -n 's/.*version "\([0-9]*\).*/\1/p')" -ge 21 ]; then
    export JAVA_HOME=$jdk
    break
  fi
done
