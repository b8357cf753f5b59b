<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- 追加协议（id 为 0）：与添加协议同一张表单，提交到 agreementFee/add --%>
<jsp:include page="agreement_form_add.jsp"/>
