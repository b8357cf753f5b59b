<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>培训产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="p" value="${productTrain}"/>
<h2>${empty p.id ? '添加' : '编辑'}培训产品</h2>
<p><a href="${adminPath}/productTrain">返回列表</a></p>
<form id="form">
    <input type="hidden" name="id" value="${p.id}">
    <input type="hidden" name="productType" value="${empty p.productType ? '8' : p.productType}">
    <label>产品名称 <input name="name" value="${fn:escapeXml(p.name)}"></label>
    <label>保险公司ID <input name="supplier.id" value="${p.supplier.id}"> ${fn:escapeXml(p.supplier.companyName)}</label><br>
    <label>分类 <span id="chain"></span><input type="hidden" name="responsibilityType.id" value="${p.responsibilityType.id}"></label><br>
    <label>培训对象 <input name="trainingObject" value="${fn:escapeXml(p.trainingObject)}"></label>
    <label>课程目标 <input name="courseObjective" value="${fn:escapeXml(p.courseObjective)}"></label>
    <label>课时 <input name="courseArrangement" value="${fn:escapeXml(p.courseArrangement)}"></label>
    <label>排序 <input name="sort" type="number" value="${p.sort}"></label><br>
    <label>课程内容 <textarea name="curriculum">${fn:escapeXml(p.curriculum)}</textarea></label>
    <label>图片 <input name="picture" value="${fn:escapeXml(p.picture)}"></label>
    <label>简介 <textarea name="intro">${fn:escapeXml(p.intro)}</textarea></label><br>
    <button type="submit">保存</button>
</form>
<p id="msg"></p>
<%@ include file="product_type_chain.jsp" %>
<script>
    var form = document.getElementById('form');
    App.form('form', '/productTrain/edit', 'msg');
    typeChain(form.productType.value, form['responsibilityType.id']);
</script>
</body>
</html>
