<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>续签协议</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="a" value="${agreementDto}"/>
<h2>续签协议</h2>
<p><a href="${adminPath}/agreementForm">返回列表</a></p>
<p>协议ID：${a.id}　合作机构ID：${a.companyId}　状态：${a.status}
    　结束日期：<fmt:formatDate value="${a.endDate}" pattern="yyyy-MM-dd"/></p>
<form id="form">
    <input type="hidden" name="id" value="${a.id}">
    <input type="hidden" name="picture" value="${fn:escapeXml(a.picture)}">
    <label>续签至 <input name="endDate" type="date"></label>
    <label>协议文件 <input type="file" id="file"></label>
    <button type="submit">续签</button>
</form>
<p id="msg"></p>
<script>
    var form = document.getElementById('form');
    App.form('form', '/agreementForm/renew', 'msg', App.fields);
    document.getElementById('file').onchange = function () {
        var data = new FormData();
        data.append('files', this.files[0]);
        App.send('POST', '/agreementForm/uploadAll', data).then(function (r) { App.show(r, 'msg'); if (r.success) { form.picture.value = r.data; } });
    };
</script>
</body>
</html>
