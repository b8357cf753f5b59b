<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>终止协议</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="a" value="${agreementDto}"/>
<h2>终止协议</h2>
<p><a href="${adminPath}/agreementForm">返回列表</a></p>
<p>协议ID：${a.id}　合作机构ID：${a.companyId}　状态：${a.status}</p>
<form id="form">
    <input type="hidden" name="id" value="${a.id}">
    <label>终止原因 <textarea name="stopAgreeReason">${fn:escapeXml(a.stopAgreeReason)}</textarea></label>
    <button type="submit">终止</button>
</form>
<p id="msg"></p>
<script>
    App.form('form', '/agreementForm/terminate', 'msg', App.fields);
</script>
</body>
</html>
