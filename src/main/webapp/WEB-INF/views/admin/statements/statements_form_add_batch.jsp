<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>批量生成结算单</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>批量生成结算单（全部合作机构）</h2>
<p><a href="${adminPath}/statementsForm">结算单列表</a></p>
<form id="statementsForm">
    <label>产品分类 <select name="productType"><option value="">全部</option><option value="6">保险产品</option>
        <option value="7">风评产品</option><option value="8">培训产品</option></select></label>
    <label>协议类型 <input name="type"></label>
    <label>结算月份 <input name="startDate" type="month" required> 至 <input name="endDate" type="month" required></label>
    <button type="button" id="calc">计算</button>
    <button type="submit">批量生成结算单</button>
</form>
<p id="msg"></p>
<table id="totals"></table>
<script>
    var totals = {};
    function calc(path, data) {
        App.send('POST', path, data, true).then(function (r) {
            totals = r.data || {};
            var names = {sumCount: '缴费合同', totalFcy: '保费规模', totalFixedCost: '费用汇总', totalVariableCost: '费用金额汇总',
                totalCost: '应结算总佣金', totalExpense: '管理费总额', checkCount: '对账数量', uncheckCount: '未对账数量'};
            document.getElementById('totals').innerHTML = Object.keys(names).map(function (k) {
                return '<tr><th>' + names[k] + '</th><td>' + totals[k] + '</td></tr>';
            }).join('');
        }).catch(function () { App.show({success: false, msg: '请填写完整的条件'}, 'msg'); });
    }
</script>
<script>
    var form = document.getElementById('statementsForm');
    document.getElementById('calc').onclick = function () { calc('/statementsForm/calcBatch', App.fields(form)); };
    App.form('statementsForm', '/statementsForm/saveBatch', 'msg', App.fields);
</script>
</body>
</html>
