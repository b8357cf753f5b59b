-- Seed data: the platform admin (every permission, no company) and one user in a company of each
-- type the code branches on. Passwords are SHA-256 hex. Safe to load again.
SET NAMES utf8mb4;

INSERT IGNORE INTO sys_company (id, company_name, subsidiary_name, company_type, enterprise_type, distribution_level, parent_id, parent_ids, status)
VALUES (1, '示例保险公司', '示例保险公司总部', 1, '7', NULL, NULL, '', 0),
       (2, '一级分销商', '一级分销商本部', 2, NULL, '1', NULL, '', 0),
       (3, '示例渠道', '示例渠道本部', 4, NULL, NULL, NULL, '', 0);

INSERT IGNORE INTO sys_user (id, login_name, password, real_name, web_user_id, company_id)
VALUES (1, 'admin', SHA2('admin123', 256), '平台管理员', NULL, NULL),
       (2, 'supplier', SHA2('supplier123', 256), '供应商用户', NULL, 1),
       (3, 'distributor', SHA2('distributor123', 256), '分销商用户', NULL, 2),
       (4, 'channel', SHA2('channel123', 256), '渠道用户', NULL, 3);

INSERT IGNORE INTO sys_user_role (login_name, role_name)
VALUES ('admin', 'admin'), ('supplier', 'supplier'), ('distributor', 'distributor'), ('channel', 'channel');

INSERT IGNORE INTO sys_role_permission (role_name, permission)
VALUES ('admin', '*'),
       ('supplier', 'order:form:list'), ('supplier', 'order:form:form'), ('supplier', 'order:form:insList'),
       ('supplier', 'fee:manager:view'), ('supplier', 'supplier:report:list'), ('supplier', 'supplier:report:form'),
       ('distributor', 'product:relation:list'), ('distributor', 'product:relation:list:share'),
       ('distributor', 'product:relation:edit'), ('distributor', 'product:relation:delete'),
       ('distributor', 'product:relation:saveFee'), ('distributor', 'product:list:productList:one'),
       ('distributor', 'order:form:list'), ('distributor', 'order:form:form'), ('distributor', 'order:form:insList'),
       ('distributor', 'fee:manager:view'), ('distributor', 'fee:submanager:view'),
       ('distributor', 'distributor:report:list'), ('distributor', 'distributor:report:form'),
       ('channel', 'order:form:list'), ('channel', 'order:form:form'), ('channel', 'order:form:insList'),
       ('channel', 'fee:manager:view'), ('channel', 'channel:report:list'), ('channel', 'channel:report:form');
