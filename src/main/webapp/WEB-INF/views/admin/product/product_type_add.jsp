<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>产品分类</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>${modify == 'next' ? '添加下级分类' : (empty productType.id ? '添加分类' : '编辑分类')}</h2>
<p><a href="${adminPath}/productType">返回列表</a></p>
<form id="form">
    <input type="hidden" name="id" value="${productType.id}">
    <c:if test="${not empty productType.parent.id}">
        <p>上级分类：${fn:escapeXml(productType.parent.typeName)}<input type="hidden" name="parent.id" value="${productType.parent.id}"></p>
    </c:if>
    <label>分类类型 <input name="type" value="${fn:escapeXml(productType.type)}" placeholder="6 保险 / 7 风评 / 8 培训"></label>
    <label>分类名称 <input name="typeName" value="${fn:escapeXml(productType.typeName)}"></label>
    <label>险类分类 <input name="insType" type="number" value="${productType.insType}"></label>
    <label>分类等级 <input name="typeLevel" value="${modify == 'next' ? productType.typeLevel + 1 : productType.typeLevel}"></label>
    <label>排序 <input name="sort" type="number" value="${productType.sort}"></label>
    <button type="submit">保存</button>
</form>
<p id="msg"></p>
<script>App.form('form', '/productType/edit', 'msg');</script>
</body>
</html>
