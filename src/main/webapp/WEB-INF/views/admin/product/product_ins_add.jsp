<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>保险产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="p" value="${productIns}"/>
<h2>${empty p.id ? '添加' : '编辑'}保险产品</h2>
<p><a href="${adminPath}/productIns">返回列表</a></p>
<form id="form">
    <input type="hidden" name="id" value="${p.id}">
    <input type="hidden" name="productType" value="${empty p.productType ? '6' : p.productType}">
    <label>产品名称 <input name="name" value="${fn:escapeXml(p.name)}"></label>
    <label>保险公司ID <input name="supplier.id" value="${p.supplier.id}"> ${fn:escapeXml(p.supplier.companyName)}</label><br>
    <label>保险责任分类 <span id="chain"></span><input type="hidden" name="responsibilityType.id" value="${p.responsibilityType.id}"></label>
    <label>市场属性分类 <select name="tradeType.id" id="tradeType"><option value="">请选择</option></select></label><br>
    <label>标签 <input name="label" value="${fn:escapeXml(p.label)}"></label>
    <label>图片 <input name="picture" value="${fn:escapeXml(p.picture)}"></label>
    <label>排序 <input name="sort" type="number" value="${p.sort}"></label><br>
    <label>简介 <textarea name="intro">${fn:escapeXml(p.intro)}</textarea></label>
    <label>详细信息 <textarea name="information">${fn:escapeXml(p.information)}</textarea></label>
    <label>范本 <textarea name="sample">${fn:escapeXml(p.sample)}</textarea></label>
    <label>常见问题 <textarea name="insuranceFAQ">${fn:escapeXml(p.insuranceFAQ)}</textarea></label>
    <label>免责声明 <textarea name="declaration">${fn:escapeXml(p.declaration)}</textarea></label><br>
    <button type="submit">保存</button>
</form>
<p id="msg"></p>
<%@ include file="product_type_chain.jsp" %>
<script>
    var form = document.getElementById('form');
    App.form('form', '/productIns/edit', 'msg');
    form.onsaved = function (r) { if (r.success && r.data) { form.elements['id'].value = r.data; } };
    typeChain(form.productType.value, form['responsibilityType.id']);
    App.send('POST', '/productType/getProductTypeByLevel', {type: form.productType.value, leve: '1'}).then(function (list) {
        var s = document.getElementById('tradeType');
        list.forEach(function (t) { s.add(new Option(t.typeName, t.id)); });
        s.value = '${p.tradeType.id}';
    });
</script>
</body>
</html>
