<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>协议管理</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>协议管理</h2>
<p><a href="${adminPath}/index">首页</a> | <a href="${adminPath}/agreementForm/form">添加协议</a>
    | <a href="${adminPath}/agreementForm/form?id=0">追加协议</a> | <a href="${adminPath}/agreementForm/insList">平台订单</a></p>
<form id="filter">
    <label>合作机构 <input name="companyName"></label>
    <label>状态 <select name="status"><option value="">全部</option><option value="0">无效</option><option value="1">有效</option>
        <option value="2">终止</option><option value="3">到期</option></select></label>
    <button type="submit">查询</button>
</form>
<table id="list"></table>
<script>
    var STATUS = {'0': '无效', '1': '有效', '2': '终止', '3': '到期'};
    function link(path, text) { return '<a href="' + App.url(path) + '">' + text + '</a> '; }
    App.table('list', '/agreementForm/list', [
        {field: 'companyName', title: '合作机构'},
        {field: 'subsidiaryName', title: '子公司'},
        {field: 'agreementName', title: '协议名称'},
        {field: 'type', title: '协议类型'},
        {field: 'startDate', title: '开始日期'},
        {field: 'endDate', title: '结束日期'},
        {title: '状态', render: function (r) { return STATUS[r.status] || ''; }},
        {title: '协议文件', render: function (r) { return r.picture ? link('/agreementForm/download/' + r.picture, r.fileName || '下载') : ''; }},
        {title: '操作', render: function (r) {
            return link('/agreementForm/form?modify=view&id=' + r.id, '查看') + link('/agreementForm/form?id=' + r.id, '修改')
                + link('/agreementForm/form/terminate?id=' + r.id, '终止') + link('/agreementForm/form/renew?id=' + r.id, '续签');
        }}
    ], 'filter');
</script>
</body>
</html>
