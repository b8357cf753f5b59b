<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html>
<head><title>首页</title><%@ include file="include/head.jsp" %></head>
<body>
<h2>保险产品分销管理后台</h2>
<p><a href="${adminPath}/logout">退出</a></p>
<h3>产品</h3>
<ul>
    <li><a href="${adminPath}/productType">产品分类</a></li>
    <li><a href="${adminPath}/productIns">保险产品</a></li>
    <li><a href="${adminPath}/productRisk">风评产品</a></li>
    <li><a href="${adminPath}/productTrain">培训产品</a></li>
    <li><a href="${adminPath}/productRelation/listView?type=1">产品分配</a></li>
    <li><a href="${adminPath}/productRelation/listViewShare?type=1">分享产品</a></li>
</ul>
<h3>协议与订单</h3>
<ul>
    <li><a href="${adminPath}/agreementForm">协议管理</a></li>
    <li><a href="${adminPath}/orderForm">订单</a></li>
    <li><a href="${adminPath}/orderForm/insList">平台订单</a></li>
    <li><a href="${adminPath}/preservation/findApplyList">申请列表</a></li>
    <li><a href="${adminPath}/preservation/findPayList">理赔申请</a></li>
    <li><a href="${adminPath}/preservation/findSettlementList">结算保单</a></li>
    <li><a href="${adminPath}/report/findReportList">申报列表</a></li>
</ul>
<h3>账单与结算</h3>
<ul>
    <li><a href="${adminPath}/billForm">账单</a></li>
    <li><a href="${adminPath}/statementsForm">结算单</a></li>
    <li><a href="${adminPath}/fee/initDistributorList">分销商费用结算</a></li>
    <li><a href="${adminPath}/fee/initSupplierSideList">供应商费用结算</a></li>
    <li><a href="${adminPath}/fee/initResourceSideList">资源方费用结算</a></li>
    <li><a href="${adminPath}/fee/company/initFeeList">本公司费用结算</a></li>
    <li><a href="${adminPath}/fee/company/initDistributorListByID">下级分销商费用</a></li>
    <li><a href="${adminPath}/channelReport">渠道对账报表</a></li>
    <li><a href="${adminPath}/distributorReport">分销商对账报表</a></li>
    <li><a href="${adminPath}/supplierReport">供应商对账报表</a></li>
</ul>
</body>
</html>
