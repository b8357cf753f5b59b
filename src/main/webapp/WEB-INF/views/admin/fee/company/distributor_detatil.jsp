<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>费用结算明细</title><%@ include file="/WEB-INF/views/include/head.jsp" %></head>
<body>
<h2>费用结算明细</h2>
<p><a href="${adminPath}/fee/company/initFeeList">返回</a></p>
<table>
    <tr><th>公司</th><td>${feeMap.companyName}</td></tr>
    <tr><th>结算月份</th><td>${fee.settleMonth}</td></tr>
    <tr><th>应结算</th><td>${fee.fee}</td></tr>
    <tr><th>已结算</th><td>${fee.settledFee}</td></tr>
    <tr><th>状态</th><td>${fee.status}</td></tr>
    <tr><th>备注</th><td>${fee.remarks}</td></tr>
    <tr><th>订单笔数</th><td>${feeMap.childCount}</td></tr>
    <tr><th>订单金额合计</th><td>${feeMap.totalFcy}</td></tr>
    <tr><th>订单费用合计</th><td>${feeMap.totalFee}</td></tr>
</table>
</body>
</html>
