<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions" %>
<c:set var="ctx" value="${pageContext.request.contextPath}"/>
<% request.setAttribute("adminPath", request.getContextPath() + com.synefen.common.constants.GlobalConfig.getConfig("systemPath")); %>
<meta charset="UTF-8">
<link rel="stylesheet" href="${ctx}/static/css/app.css">
<script src="${ctx}/static/js/app.js"></script>
<script>App.base = '${adminPath}';</script>
