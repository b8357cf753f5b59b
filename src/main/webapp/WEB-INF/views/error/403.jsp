<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<!DOCTYPE html>
<html><head><meta charset="UTF-8"><title>403</title></head>
<body><h2>403</h2><p>没有权限访问该页面</p></body></html>
