-- Source of src/main/assets/plan_room.db, the plan database DB.obPlanRoom copies on first use:
-- the schema of DB_PlanRoomDB_Impl (version 2) and the non-deletable default shift types
-- (canDel = 0) that PlanActivity, ArrangeMonthView and PlanTypeListActivity read with
-- getNonDeletableTypes/getAllTypes: the five shifts of the app's strings (str_class_*), each in
-- its color_calendar_item_class_* colour with white text.
-- Rebuild: rm -f src/main/assets/plan_room.db && sqlite3 src/main/assets/plan_room.db < build-support/plan_room.sql
CREATE TABLE IF NOT EXISTS `PlanBean` (`typeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` TEXT, `remark` TEXT, `name` TEXT, `s1` TEXT, `s2` TEXT, `s3` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `i3` INTEGER NOT NULL, `UserId` TEXT, `CreateDT` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL);
CREATE TABLE IF NOT EXISTS `PlanType` (`name` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bgColor` INTEGER NOT NULL, `color` INTEGER NOT NULL, `canDel` INTEGER NOT NULL, `remark` TEXT, `createTime` TEXT, `s1` TEXT, `s2` TEXT, `i1` INTEGER NOT NULL, `i2` INTEGER NOT NULL, `PlanType_ID` TEXT, `UserId` TEXT, `LastVersion` INTEGER NOT NULL, `Version` INTEGER NOT NULL, `CreateDT` TEXT);
CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0542356974d66ec0b59ddb4927825e03');
INSERT INTO PlanType (name, bgColor, color, canDel, remark, i1, i2, LastVersion, Version) VALUES
  ('白班', -11751600, -1, 0, '', 0, 0, 0, 0),
  ('早班', -16537100, -1, 0, '', 0, 0, 0, 0),
  ('中班', -6543440, -1, 0, '', 0, 0, 0, 0),
  ('晚班', -12627531, -1, 0, '', 0, 0, 0, 0),
  ('休息', -6381922, -1, 0, '', 0, 0, 0, 0);
PRAGMA user_version = 2;
