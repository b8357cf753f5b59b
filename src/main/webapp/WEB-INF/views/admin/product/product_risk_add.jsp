<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>风评产品</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="p" value="${productRisk}"/>
<h2>${empty p.id ? '添加' : '编辑'}风评产品</h2>
<p><a href="${adminPath}/productRisk">返回列表</a></p>
<form id="form">
    <input type="hidden" name="id" value="${p.id}">
    <input type="hidden" name="productType" value="${empty p.productType ? '7' : p.productType}">
    <label>产品名称 <input name="name" value="${fn:escapeXml(p.name)}"></label>
    <label>供应商ID <input name="supplier.id" value="${p.supplier.id}"> ${fn:escapeXml(p.supplier.companyName)}</label><br>
    <label>分类 <span id="chain"></span><input type="hidden" name="responsibilityType.id" value="${p.responsibilityType.id}"></label><br>
    <label>省份 <input name="province" value="${fn:escapeXml(p.province)}"></label>
    <label>市 <input name="city" value="${fn:escapeXml(p.city)}"></label>
    <label>区县 <input name="district" value="${fn:escapeXml(p.district)}"></label>
    <label>详细地址 <input name="address" value="${fn:escapeXml(p.address)}"></label><br>
    <label>场馆名称 <input name="venueName" value="${fn:escapeXml(p.venueName)}"></label>
    <label>周边停车 <input name="peripheralParking" value="${fn:escapeXml(p.peripheralParking)}"></label>
    <label>容纳人数 <input name="accommodatingNumber" type="number" value="${p.accommodatingNumber}"></label>
    <label>排序 <input name="sort" type="number" value="${p.sort}"></label><br>
    <label>图片 <input name="picture" value="${fn:escapeXml(p.picture)}"></label>
    <label>简介 <textarea name="intro">${fn:escapeXml(p.intro)}</textarea></label><br>
    <c:if test="${not empty companyList}">
        委托保险公司：
        <c:forEach items="${cList}" var="cid">
            <select name="supplier_ids"><option value=""></option><c:forEach items="${companyList}" var="co">
                <option value="${co.id}" ${co.id == cid ? 'selected' : ''}>${fn:escapeXml(co.companyName)}</option></c:forEach></select>
        </c:forEach>
        <select name="supplier_ids"><option value="">添加</option><c:forEach items="${companyList}" var="co">
            <option value="${co.id}">${fn:escapeXml(co.companyName)}</option></c:forEach></select><br>
    </c:if>
    <button type="submit">保存</button>
</form>
<p id="msg"></p>
<%@ include file="product_type_chain.jsp" %>
<script>
    var form = document.getElementById('form');
    App.form('form', '/productRisk/edit', 'msg');
    typeChain(form.productType.value, form['responsibilityType.id']);
</script>
</body>
</html>
