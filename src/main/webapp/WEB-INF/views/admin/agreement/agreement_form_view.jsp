<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<!DOCTYPE html>
<html>
<head><title>协议详情</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<c:set var="a" value="${agreementDto}"/>
<h2>协议详情</h2>
<p><a href="${adminPath}/agreementForm">返回列表</a></p>
<p>合作机构ID：${a.companyId}　协议类型：${fn:escapeXml(a.type)}
    　开始日期：<fmt:formatDate value="${a.startDate}" pattern="yyyy-MM-dd"/>　结束日期：<fmt:formatDate value="${a.endDate}" pattern="yyyy-MM-dd"/>
    　状态：${a.status == '1' ? '有效' : a.status == '2' ? '终止' : a.status == '3' ? '到期' : '无效'}</p>
<p>备注：${fn:escapeXml(a.remarks)}　终止原因：${fn:escapeXml(a.stopAgreeReason)}</p>
<p>协议文件：<c:if test="${not empty a.picture}"><a href="${adminPath}/agreementForm/download/${fn:escapeXml(a.picture)}">${empty a.fileName ? '下载' : fn:escapeXml(a.fileName)}</a></c:if></p>
<table id="tiers"></table>
<script>
    App.table('tiers', '/agreementFee/listData?agreementId=${a.id}', [
        {field: 'productName', title: '产品'},
        {field: 'idAndType', title: '类型_产品ID'},
        {field: 'taxRate', title: '税率'},
        {field: 'taxScopeStart', title: '价税范围起'},
        {field: 'taxScopeEnd', title: '价税范围止'},
        {field: 'fixedCost', title: '固定成本'},
        {title: '计费方式', render: function (t) { return t.calcMethod == '2' ? '固定' : '比例'; }},
        {field: 'feeRate', title: '费用比例'},
        {field: 'fixedAmount', title: '固定金额'}
    ]);
</script>
</body>
</html>
