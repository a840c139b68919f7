#!/usr/bin/env bash
# Installs (when absent) and starts MariaDB and Redis from Debian, creates the database and its
# user, and loads every schema file of the parts. Safe to run again.
set -euo pipefail
cd "$(dirname "$0")"

need=()
command -v mariadbd >/dev/null 2>&1 || [ -x /usr/sbin/mariadbd ] || need+=(mariadb-server)
command -v redis-server >/dev/null 2>&1 || need+=(redis-server)
if [ ${#need[@]} -gt 0 ]; then
    apt-get update -q
    DEBIAN_FRONTEND=noninteractive apt-get install -y -q "${need[@]}"
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
    mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
    (mariadbd-safe >/dev/null 2>&1 &)
    for _ in $(seq 60); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
if ! redis-cli ping >/dev/null 2>&1; then
    redis-server --daemonize yes --bind 127.0.0.1 --port 6379 --save '' --dir /tmp
    for _ in $(seq 30); do redis-cli ping >/dev/null 2>&1 && break; sleep 1; done
fi

mariadb <<'SQL'
CREATE DATABASE IF NOT EXISTS walnut DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'walnut'@'localhost' IDENTIFIED BY 'walnut';
CREATE USER IF NOT EXISTS 'walnut'@'127.0.0.1' IDENTIFIED BY 'walnut';
GRANT ALL ON walnut.* TO 'walnut'@'localhost';
GRANT ALL ON walnut.* TO 'walnut'@'127.0.0.1';
SQL
for f in */src/main/resources/schema/*.sql; do
    [ -e "$f" ] && mariadb walnut < "$f"
done
echo "setup: MariaDB and Redis are up, schema loaded"
