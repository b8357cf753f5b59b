#!/usr/bin/env bash
# Brings up the project's MariaDB: installs Debian's mariadb-server when it is missing, starts it,
# creates the database and its user, and loads the schema and the seed data. Safe to run again.
# Settings come from the environment: DB_NAME, DB_USER, DB_PASSWORD (defaults as in config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
DB_NAME=${DB_NAME:-synefen}
DB_USER=${DB_USER:-synefen}
DB_PASSWORD=${DB_PASSWORD:-synefen}
SUDO=""
[ "$(id -u)" = 0 ] || SUDO=sudo

if ! command -v mariadbd >/dev/null 2>&1 && [ ! -x /usr/sbin/mariadbd ]; then
  $SUDO apt-get update -q
  DEBIAN_FRONTEND=noninteractive $SUDO apt-get install -y -q mariadb-server
fi

if ! $SUDO mariadb-admin ping --silent >/dev/null 2>&1; then
  $SUDO service mariadb start >/dev/null 2>&1 || $SUDO /etc/init.d/mariadb start
  for _ in $(seq 1 30); do
    $SUDO mariadb-admin ping --silent >/dev/null 2>&1 && break
    sleep 1
  done
fi

$SUDO mariadb <<SQL
CREATE DATABASE IF NOT EXISTS \`$DB_NAME\` DEFAULT CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci;
CREATE USER IF NOT EXISTS '$DB_USER'@'localhost' IDENTIFIED BY '$DB_PASSWORD';
GRANT ALL PRIVILEGES ON \`$DB_NAME\`.* TO '$DB_USER'@'localhost';
FLUSH PRIVILEGES;
SQL
$SUDO mariadb --default-character-set=utf8mb4 "$DB_NAME" < src/main/resources/db/schema.sql
$SUDO mariadb --default-character-set=utf8mb4 "$DB_NAME" < src/main/resources/db/seed.sql
echo "MariaDB ready: database $DB_NAME, user $DB_USER"
