<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>产品分类</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>产品分类</h2>
<p><a href="${adminPath}/index">首页</a> | <a href="${adminPath}/productType/form">添加分类</a></p>
<form id="filter">
    <label>分类类型 <input name="type" placeholder="6 保险 / 7 风评 / 8 培训"></label>
    <label>分类名称 <input name="typeName"></label>
    <button type="submit">查询</button>
</form>
<p id="msg"></p>
<table id="list"></table>
<script>
    var list = App.table('list', '/productType/list', [
        {field: 'type', title: '分类类型'},
        {field: 'typeName', title: '分类名称'},
        {field: 'insType', title: '险类分类'},
        {field: 'typeLevel', title: '分类等级'},
        {title: '上级分类', render: function (r) { return r.parent ? r.parent.typeName : ''; }},
        {field: 'sort', title: '排序'},
        {title: '操作', render: function (r) {
            return '<a href="' + App.url('/productType/form?id=' + r.id) + '">编辑</a> '
                + '<a href="' + App.url('/productType/form?modify=next&id=' + r.id) + '">添加下级</a> '
                + '<button type="button" onclick="del(\'' + r.id + '\')">删除</button>';
        }}
    ], 'filter');
    function del(id) {
        App.send('DELETE', '/productType/delete/' + id).then(function (r) { App.show(r, 'msg'); list.reload(); });
    }
</script>
</body>
</html>
