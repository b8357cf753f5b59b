<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>保险产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>保险产品</h2>
<p><a href="${adminPath}/index">首页</a> | <a href="${adminPath}/productIns/form">添加产品</a></p>
<form id="filter">
    <label>产品名称 <input name="name"></label>
    <label>状态 <select name="status"><option value="">全部</option><option value="1">上架</option><option value="0">下架</option></select></label>
    <button type="submit">查询</button>
</form>
<p id="msg"></p>
<table id="list"></table>
<script>
    var list = App.table('list', '/productIns/list', [
        {field: 'name', title: '产品名称'},
        {title: '保险公司', render: function (r) { return r.supplier ? r.supplier.companyName : ''; }},
        {title: '保险责任分类', render: function (r) { return r.responsibilityType ? r.responsibilityType.typeName : ''; }},
        {title: '市场属性分类', render: function (r) { return r.tradeType ? r.tradeType.typeName : ''; }},
        {field: 'label', title: '标签'},
        {field: 'sort', title: '排序'},
        {title: '状态', render: function (r) { return r.status == 1 ? '上架' : '下架'; }},
        {title: '操作', render: function (r) {
            return '<a href="' + App.url('/productIns/form?id=' + r.id) + '">编辑</a> '
                + '<button type="button" onclick="act(\'POST\', \'upDown/' + r.id + '/' + (r.status == 1 ? 0 : 1) + '\')">' + (r.status == 1 ? '下架' : '上架') + '</button> '
                + '<button type="button" onclick="act(\'DELETE\', \'delete/' + r.id + '\')">删除</button>';
        }}
    ], 'filter');
    function act(method, path) {
        App.send(method, '/productIns/' + path).then(function (r) { App.show(r, 'msg'); list.reload(); });
    }
</script>
</body>
</html>
