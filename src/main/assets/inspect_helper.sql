-- Source of inspect_helper.db (shipped zipped as inspect_helper.zip).
PRAGMA user_version=1;
BEGIN TRANSACTION;
CREATE TABLE CATEGORIES(id INTEGER PRIMARY KEY, type INTEGER, name TEXT, parent_id INTEGER, sort INTEGER);
CREATE TABLE laboratory_report(id INTEGER PRIMARY KEY, name TEXT, sort INTEGER);
CREATE TABLE laboratory_report_detail(id INTEGER PRIMARY KEY, lr_id INTEGER, ca_id INTEGER);
CREATE TABLE content_detail(id INTEGER PRIMARY KEY, ca_id INTEGER, content TEXT);
-- type 0: chemistry, type 1: physics; parent_id 0 marks a top category
INSERT INTO CATEGORIES VALUES(1, 0, '肝功能', 0, 1);
INSERT INTO CATEGORIES VALUES(2, 0, '肾功能', 0, 2);
INSERT INTO CATEGORIES VALUES(3, 1, '超声检查', 0, 3);
INSERT INTO CATEGORIES VALUES(4, 1, '放射检查', 0, 4);
INSERT INTO CATEGORIES VALUES(11, 0, '谷丙转氨酶(ALT)', 1, 11);
INSERT INTO CATEGORIES VALUES(12, 0, '谷草转氨酶(AST)', 1, 12);
INSERT INTO CATEGORIES VALUES(13, 0, '总胆红素(TBIL)', 1, 13);
INSERT INTO CATEGORIES VALUES(21, 0, '血肌酐(Cr)', 2, 21);
INSERT INTO CATEGORIES VALUES(22, 0, '尿素氮(BUN)', 2, 22);
INSERT INTO CATEGORIES VALUES(31, 1, '腹部B超', 3, 31);
INSERT INTO CATEGORIES VALUES(32, 1, '心脏彩超', 3, 32);
INSERT INTO CATEGORIES VALUES(41, 1, '胸部X线片', 4, 41);
INSERT INTO CATEGORIES VALUES(42, 1, '头颅CT', 4, 42);
INSERT INTO laboratory_report VALUES(1, '肝功能化验单', 1);
INSERT INTO laboratory_report VALUES(2, '肾功能化验单', 2);
INSERT INTO laboratory_report_detail VALUES(1, 1, 11);
INSERT INTO laboratory_report_detail VALUES(2, 1, 12);
INSERT INTO laboratory_report_detail VALUES(3, 1, 13);
INSERT INTO laboratory_report_detail VALUES(4, 2, 21);
INSERT INTO laboratory_report_detail VALUES(5, 2, 22);
-- one JSON object per row; category 42 has no content
INSERT INTO content_detail VALUES(1, 11, '{"name":"谷丙转氨酶(ALT)","summary":"主要存在于肝细胞内的酶，肝细胞受损时释放入血。","normal":"0-40 U/L","clinical":"升高见于急慢性肝炎、脂肪肝、药物性肝损伤等。","image":"file:///android_asset/result_html/images/placeholder.png"}');
INSERT INTO content_detail VALUES(2, 12, '{"name":"谷草转氨酶(AST)","summary":"存在于心肌、肝脏和骨骼肌中的酶。","normal":"0-40 U/L","clinical":"升高见于肝炎、肝硬化、心肌梗死等。"}');
INSERT INTO content_detail VALUES(3, 13, '{"name":"总胆红素(TBIL)","summary":"血液中直接胆红素与间接胆红素之和。","normal":"3.4-17.1 μmol/L","clinical":"升高见于黄疸、肝胆疾病及溶血。"}');
INSERT INTO content_detail VALUES(4, 21, '{"name":"血肌酐(Cr)","summary":"肌肉代谢产物，主要经肾脏排出，反映肾小球滤过功能。","normal":"男 53-106 μmol/L，女 44-97 μmol/L","clinical":"升高见于急慢性肾功能不全。"}');
INSERT INTO content_detail VALUES(5, 22, '{"name":"尿素氮(BUN)","summary":"蛋白质代谢的终产物，经肾脏排出。","normal":"2.9-8.2 mmol/L","clinical":"升高见于肾功能不全、高蛋白饮食、消化道出血等。"}');
INSERT INTO content_detail VALUES(6, 31, '{"name":"腹部B超","summary":"用超声波观察肝、胆、胰、脾、肾等腹部脏器。","normal":"各脏器形态、大小正常，未见占位。","clinical":"可发现脂肪肝、胆结石、肾结石、肿块等。","image":"file:///android_asset/result_html/images/placeholder.png"}');
INSERT INTO content_detail VALUES(7, 32, '{"name":"心脏彩超","summary":"用超声观察心脏结构、瓣膜和血流。","normal":"各房室大小正常，射血分数不低于50。","clinical":"用于诊断先天性心脏病、瓣膜病、心肌病等。"}');
INSERT INTO content_detail VALUES(8, 41, '{"name":"胸部X线片","summary":"用X线拍摄胸部影像，观察肺、心、胸廓。","normal":"两肺纹理清晰，心影大小正常。","clinical":"可发现肺炎、肺结核、气胸、肺部肿块等。"}');
COMMIT;
