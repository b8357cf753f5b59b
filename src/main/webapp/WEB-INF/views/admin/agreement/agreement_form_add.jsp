<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>协议</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="a" value="${agreementDto}"/>
<h2>${empty a ? '添加' : '修改'}协议</h2>
<p><a href="${adminPath}/agreementForm">返回列表</a></p>
<form id="form">
    <input type="hidden" name="id" value="${a.id}">
    <input type="hidden" name="picture" value="${fn:escapeXml(a.picture)}">
    <label>合作机构ID <input name="companyId" value="${a.companyId}"></label>
    <label>协议类型 <input name="type" value="${fn:escapeXml(a.type)}"></label>
    <label>开始日期 <input name="startDate" type="date" value="<fmt:formatDate value="${a.startDate}" pattern="yyyy-MM-dd"/>"></label>
    <label>结束日期 <input name="endDate" type="date" value="<fmt:formatDate value="${a.endDate}" pattern="yyyy-MM-dd"/>"></label>
    <label>状态 <select name="status"><c:forEach items="1:有效,0:无效,2:终止,3:到期" var="o"><c:set var="v" value="${fn:substringBefore(o, ':')}"/>
        <option value="${v}" ${a.status == v ? 'selected' : ''}>${fn:substringAfter(o, ':')}</option></c:forEach></select></label><br>
    <label>备注 <input name="remarks" value="${fn:escapeXml(a.remarks)}"></label>
    <label>协议文件 <input type="file" id="file"> <span id="fileName">${fn:escapeXml(a.fileName)}</span></label><br>
    <label>产品类型 <select id="productType"><option value="1">保险产品</option><option value="2">其他产品</option></select></label>
    <button type="button" onclick="loadProducts()">加载合作机构的产品</button>
    <table id="tiers"><tr><th>产品</th><th>税率</th><th>价税范围起</th><th>价税范围止（0 为不限）</th><th>固定成本</th>
        <th>计费方式</th><th>费用比例</th><th>固定金额</th><th></th></tr></table>
    <button type="button" onclick="addRow({})">添加费率</button>
    <button type="submit">保存</button>
</form>
<p id="msg"></p>
<script>
    var form = document.getElementById('form'), products = [];
    var FIELDS = ['taxRate', 'taxScopeStart', 'taxScopeEnd', 'fixedCost'];
    function options(select, value, name) {
        var list = products.slice();
        if (value && !list.some(function (p) { return p.idAndType === value; })) { list.push({idAndType: value, name: name}); }
        select.innerHTML = '<option value="">请选择</option>';
        list.forEach(function (p) { select.add(new Option(p.productName || p.name || p.idAndType, p.idAndType)); });
        select.value = value || '';
    }
    function addRow(t) {
        var tr = document.getElementById('tiers').insertRow(-1);
        tr.className = 'tier';
        tr.innerHTML = '<td><input type="hidden" data-f="id"><select data-f="idAndType"></select></td>'
            + FIELDS.map(function (f) { return '<td><input data-f="' + f + '" size="8"></td>'; }).join('')
            + '<td><select data-f="calcMethod"><option value="1">比例</option><option value="2">固定</option></select></td>'
            + '<td><input data-f="feeRate" size="8"></td><td><input data-f="fixedAmount" size="8"></td>'
            + '<td><button type="button">删除</button></td>';
        var v = Object.assign({fixedCost: 0, feeRate: 0, fixedAmount: 0, calcMethod: '1'}, t);
        tr.querySelectorAll('input[data-f], select[data-f="calcMethod"]').forEach(function (i) {
            var x = v[i.getAttribute('data-f')];
            i.value = x === undefined || x === null ? '' : x;
        });
        options(tr.querySelector('[data-f="idAndType"]'), t.idAndType, t.productName);
        tr.querySelector('button').onclick = function () {
            if (!t.id) { tr.remove(); return; }
            App.send('DELETE', '/agreementFee/delete?ids=' + t.id).then(function (r) { App.show(r, 'msg'); if (r.success) { tr.remove(); } });
        };
    }
    function loadProducts() {
        App.send('GET', '/productRelation/getProductIdAndName?' + App.query({type: document.getElementById('productType').value, companyId: form.companyId.value}))
            .then(function (r) {
                products = r.data || [];
                document.querySelectorAll('select[data-f="idAndType"]').forEach(function (s) { options(s, s.value, s.options[s.selectedIndex].text); });
            });
    }
    document.getElementById('file').onchange = function () {
        var data = new FormData();
        data.append('files', this.files[0]);
        App.send('POST', '/agreementForm/uploadAll', data).then(function (r) {
            App.show(r, 'msg');
            if (r.success) { form.picture.value = r.data; document.getElementById('fileName').textContent = ''; }
        });
    };
    App.form('form', '${empty a ? "/agreementFee/add" : "/agreementFee/save"}', 'msg', function (f) {
        var o = App.fields(f);
        o.agreementFeeDto = [].map.call(document.querySelectorAll('#tiers tr.tier'), function (tr) {
            var t = {};
            tr.querySelectorAll('[data-f]').forEach(function (i) { if (i.value !== '') { t[i.getAttribute('data-f')] = i.value; } });
            return t;
        });
        return o;
    });
    form.onsaved = function (r) { if (r.success) { location.href = App.url('/agreementForm'); } };
    <c:if test="${not empty a}">
    App.send('GET', '/agreementFee/listData?pageSize=1000&agreementId=${a.id}').then(function (page) { page.rows.forEach(addRow); });
    </c:if>
</script>
</body>
</html>
