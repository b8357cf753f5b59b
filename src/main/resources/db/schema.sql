-- Schema of the back office (MariaDB). Every statement may run again without harm.
SET NAMES utf8mb4;

-- ---------------------------------------------------------------- system
CREATE TABLE IF NOT EXISTS sys_company (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_name VARCHAR(100) NOT NULL,
  subsidiary_name VARCHAR(100),
  company_type INT COMMENT '1 supplier, 2 distributor, 3 terminal user, 4 channel',
  enterprise_type VARCHAR(10),
  distribution_level VARCHAR(2) COMMENT 'distributor level 1-3',
  parent_id BIGINT,
  parent_ids VARCHAR(500) COMMENT 'ids of all parents, comma separated',
  share_identifier VARCHAR(64),
  relate_to_terminal VARCHAR(64) COMMENT 'terminal user (expert) this company was upgraded from',
  status INT DEFAULT 0,
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  login_name VARCHAR(64) NOT NULL UNIQUE,
  password VARCHAR(64) NOT NULL COMMENT 'SHA-256, hex',
  real_name VARCHAR(64),
  web_user_id VARCHAR(64) COMMENT 'user id on the insurance platform',
  company_id BIGINT
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_user_role (
  login_name VARCHAR(64) NOT NULL,
  role_name VARCHAR(64) NOT NULL,
  PRIMARY KEY (login_name, role_name)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_role_permission (
  role_name VARCHAR(64) NOT NULL,
  permission VARCHAR(100) NOT NULL,
  PRIMARY KEY (role_name, permission)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS sys_area_relation (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT NOT NULL,
  type INT,
  province BIGINT NOT NULL DEFAULT 0 COMMENT 'area code, 0 for any',
  citytype BIGINT NOT NULL DEFAULT 0 COMMENT 'city code, 0 for any',
  city BIGINT NOT NULL DEFAULT 0 COMMENT 'district code, 0 for any'
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- products
CREATE TABLE IF NOT EXISTS product_type (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  type VARCHAR(10) NOT NULL COMMENT 'product type key: 6 insurance, 7 risk, 8 training',
  type_name VARCHAR(100) NOT NULL,
  ins_type INT,
  type_level VARCHAR(2),
  parent_id BIGINT,
  sort INT,
  status INT DEFAULT 0 COMMENT '2 deleted',
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS product_ins (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  supplier_id BIGINT,
  product_type VARCHAR(10),
  responsibility_type BIGINT,
  trade_type BIGINT,
  label VARCHAR(200),
  picture VARCHAR(500),
  intro VARCHAR(1000),
  information TEXT,
  sample TEXT,
  insurance_faq TEXT,
  declaration TEXT,
  sort INT,
  status INT DEFAULT 0 COMMENT '1 on shelf',
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS product_risk (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  supplier_id BIGINT,
  product_type VARCHAR(10),
  picture VARCHAR(500),
  intro VARCHAR(1000),
  province VARCHAR(20),
  city VARCHAR(20),
  district VARCHAR(20),
  address VARCHAR(300),
  venue_name VARCHAR(200),
  peripheral_parking VARCHAR(300),
  accommodating_number INT,
  sort INT,
  responsibility_type BIGINT,
  status INT DEFAULT 0 COMMENT '1 on shelf',
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS product_train (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name VARCHAR(200) NOT NULL,
  supplier_id BIGINT,
  product_type VARCHAR(10),
  picture VARCHAR(500),
  intro VARCHAR(1000),
  training_object VARCHAR(500),
  course_objective VARCHAR(1000),
  curriculum TEXT,
  course_arrangement VARCHAR(1000),
  sort INT,
  responsibility_type BIGINT,
  status INT DEFAULT 0 COMMENT '1 on shelf',
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS product_relation (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  product_id BIGINT NOT NULL,
  relation_id BIGINT NOT NULL COMMENT 'company id',
  type INT NOT NULL COMMENT '1 distributor, 2 channel, 4 supplier',
  fee DECIMAL(12, 2),
  update_time DATETIME,
  KEY idx_product_relation (product_id, relation_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS product_relation_feerate (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  product_relation_id BIGINT NOT NULL,
  agreement_fee_id BIGINT NOT NULL,
  tax_scope_start DECIMAL(18, 2),
  tax_scope_end DECIMAL(18, 2),
  fee DECIMAL(12, 4),
  remarks VARCHAR(500),
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME,
  status VARCHAR(2),
  UNIQUE KEY uk_feerate (product_relation_id, agreement_fee_id)
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- agreements
CREATE TABLE IF NOT EXISTS agreement (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT NOT NULL,
  type VARCHAR(10),
  start_date DATE,
  end_date DATE,
  picture VARCHAR(64) COMMENT 'agreement_file id',
  stop_agree_reason VARCHAR(500),
  remarks VARCHAR(500),
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME,
  status VARCHAR(2) COMMENT '0 invalid, 1 valid, 2 terminated, 3 ended'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS agreement_fee (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  agreement_id BIGINT NOT NULL,
  product_id VARCHAR(32),
  product_type VARCHAR(10),
  tax_rate DECIMAL(12, 4),
  tax_scope_start DECIMAL(18, 2),
  tax_scope_end DECIMAL(18, 2),
  fixed_cost DECIMAL(18, 2),
  fixed_amount DECIMAL(18, 2),
  calc_method VARCHAR(2) COMMENT '1 ratio, 2 fixed',
  fee_rate DECIMAL(18, 4),
  remarks VARCHAR(500),
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME,
  status VARCHAR(2)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS agreement_file (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  file_id VARCHAR(32),
  file_name VARCHAR(300),
  file_url VARCHAR(500)
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- orders
CREATE TABLE IF NOT EXISTS order_form (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  web_order_form_id BIGINT,
  web_user_id VARCHAR(64),
  order_number VARCHAR(100),
  product_id BIGINT,
  product_type VARCHAR(10),
  distributor_id VARCHAR(64),
  province VARCHAR(20),
  city VARCHAR(20),
  district VARCHAR(20),
  fcy DECIMAL(18, 2),
  sign VARCHAR(20),
  order_date DATETIME,
  risk_activity_id VARCHAR(64),
  project_name VARCHAR(200),
  step VARCHAR(20),
  status INT,
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS order_payment (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  payment_period DATETIME,
  pay_date DATETIME,
  pay_code VARCHAR(100),
  payment_method INT,
  remaining_number INT,
  current_payable DECIMAL(18, 2),
  actual_payment DECIMAL(18, 2),
  remarks VARCHAR(500),
  order_form_id BIGINT,
  pay_serial_number VARCHAR(100)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS order_company_relation (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT,
  order_form_id BIGINT,
  type INT COMMENT 'company type: 1 supplier, 2 distributor, 4 channel'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS export_message (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT COMMENT 'company of the expert export',
  real_name VARCHAR(64),
  subsidiary_name VARCHAR(100),
  create_time DATETIME
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- bills and statements
CREATE TABLE IF NOT EXISTS bill (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  settle_id BIGINT,
  order_id BIGINT,
  agreement_id BIGINT,
  order_payment_id BIGINT,
  company_id BIGINT,
  fcy DECIMAL(18, 2),
  price DECIMAL(18, 2),
  net_price DECIMAL(18, 2),
  cost DECIMAL(18, 2),
  variable_cost DECIMAL(18, 2),
  variable_remarks VARCHAR(500),
  verification VARCHAR(2),
  pay_date DATETIME,
  order_date DATETIME,
  product_id BIGINT,
  type VARCHAR(10),
  fixed_cost DECIMAL(18, 2),
  fee_rate DECIMAL(18, 4),
  calc_method VARCHAR(2),
  fixed_amount DECIMAL(18, 2),
  tax_rate DECIMAL(12, 4),
  tax_scope_start DECIMAL(18, 2),
  tax_scope_end DECIMAL(18, 2),
  province VARCHAR(20),
  order_number VARCHAR(100),
  remarks VARCHAR(500),
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME,
  status VARCHAR(2)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS statements (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT,
  product_type VARCHAR(10),
  type VARCHAR(10),
  fee_cycle VARCHAR(50),
  sum_count INT,
  total_fcy DECIMAL(18, 2),
  total_cost DECIMAL(18, 2),
  total_expense DECIMAL(18, 2),
  settle_people VARCHAR(64),
  verification VARCHAR(64),
  settle_time DATETIME,
  settle_id VARCHAR(64),
  remarks VARCHAR(500),
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME,
  status VARCHAR(2) DEFAULT '0' COMMENT '0 unsettled, 1 settled'
) DEFAULT CHARSET = utf8mb4;

-- ---------------------------------------------------------------- fee settlements
CREATE TABLE IF NOT EXISTS fee_settlement (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT,
  settle_month VARCHAR(7),
  fee DECIMAL(18, 2),
  settled_fee DECIMAL(18, 2),
  remarks VARCHAR(500),
  status INT,
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS fee_settlement_child (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  fee_settlement_id BIGINT,
  order_form_id BIGINT,
  fcy DECIMAL(18, 2),
  fee DECIMAL(18, 2),
  status INT,
  create_by BIGINT, create_time DATETIME, update_by BIGINT, update_time DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS fee_settlement_month (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  company_id BIGINT,
  settle_month VARCHAR(7),
  fee DECIMAL(18, 2),
  settled_fee DECIMAL(18, 2)
) DEFAULT CHARSET = utf8mb4;
