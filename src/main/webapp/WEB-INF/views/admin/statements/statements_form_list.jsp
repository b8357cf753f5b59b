<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>结算单</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>结算单</h2>
<p><a href="${adminPath}/index">首页</a> <a href="${adminPath}/statementsForm/add">生成结算单</a>
    <a href="${adminPath}/statementsForm/addBatch">批量生成结算单</a></p>
<form id="filter">
    <label>合作机构ID <input name="companyId" type="number"></label>
    <label>产品分类 <select name="productType"><option value="">全部</option><option value="6">保险产品</option>
        <option value="7">风评产品</option><option value="8">培训产品</option></select></label>
    <label>协议类型 <input name="type"></label>
    <label>状态 <select name="status"><option value="">全部</option><option value="0">未结算</option>
        <option value="1">已结算</option></select></label>
    <button type="submit">查询</button>
</form>
<p id="msg"></p>
<table id="statements"></table>
<script>
    var list = App.table('statements', '/statementsForm/list', [
        {field: 'companyName', title: '合作机构'},
        {field: 'subsidiaryName', title: '子公司'},
        {field: 'productType', title: '产品分类'},
        {field: 'type', title: '协议类型'},
        {field: 'feeCycle', title: '结算周期'},
        {field: 'sumCount', title: '缴费合同'},
        {field: 'totalFcy', title: '保费规模'},
        {field: 'totalCost', title: '应结算总佣金'},
        {field: 'totalExpense', title: '管理费总额'},
        {title: '状态', render: function (r) { return r.status === '1' ? '已结算' : '未结算'; }},
        {field: 'settleTime', title: '结算时间'},
        {field: 'createByName', title: '创建人'},
        {field: 'createTime', title: '创建时间'},
        {field: 'updateByName', title: '结算人'},
        {title: '操作', render: function (r) {
            return '<a href="' + App.url('/statementsForm/subListView?settleId=' + r.id) + '">账单</a> '
                + '<button type="button" onclick="act(\'PUT\', \'/statementsForm/modifyStatus/' + r.id + '/' + r.status + '\')">'
                + (r.status === '1' ? '取消结算' : '结算') + '</button> '
                + '<button type="button" onclick="act(\'DELETE\', \'/statementsForm/delete/' + r.id + '\')">删除</button>';
        }}
    ], 'filter');
    function act(method, path) {
        App.send(method, path).then(function (r) { App.show(r, 'msg'); list.reload(); });
    }
</script>
</body>
</html>
