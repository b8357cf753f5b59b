<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%-- cascade of responsibility-type selects (#chain), preselected from the responsibilityType1..n attributes;
     the deepest choice goes into the hidden field --%>
<script>
    var chosen = [<c:forEach begin="1" end="9" var="i"><c:set var="k" value="responsibilityType${i}"/>'${requestScope[k]}',</c:forEach>];
    function typeChain(type, hidden, n, parentId) {
        n = n || 1;
        var box = document.getElementById('chain');
        App.send('GET', '/productType/getProductTypeJson?type=' + type + '&leve=' + n + (parentId ? '&id=' + parentId : '')).then(function (list) {
            if (!list.length) { return; }
            var s = document.createElement('select');
            s.add(new Option('请选择', ''));
            list.forEach(function (t) { s.add(new Option(t.typeName, t.id)); });
            s.value = chosen[n - 1] || '';
            s.onchange = function () {
                chosen = [];
                while (box.lastChild !== s) { box.removeChild(box.lastChild); }
                hidden.value = s.value || parentId || '';
                if (s.value) { typeChain(type, hidden, n + 1, s.value); }
            };
            box.appendChild(s);
            if (s.value) { typeChain(type, hidden, n + 1, s.value); }
        });
    }
</script>
