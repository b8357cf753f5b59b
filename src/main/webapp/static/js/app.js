/* Shared script of the list and form views: a table filled from a jsonPage answer
 * ({total, pageNo, pageSize, rows}) with paging, and forms posted as fields or as JSON
 * that show the AjaxResult ({success, msg, data}). */
var App = {
    base: '',

    url: function (path) {
        return /^https?:/.test(path) || path.indexOf(App.base + '/') === 0 ? path : App.base + path;
    },

    query: function (params) {
        return Object.keys(params).filter(function (k) {
            return params[k] !== undefined && params[k] !== null && params[k] !== '';
        }).map(function (k) {
            return encodeURIComponent(k) + '=' + encodeURIComponent(params[k]);
        }).join('&');
    },

    /* columns: [{field: 'name', title: '名称', render: function (row) {...}}] */
    table: function (tableId, path, columns, filterFormId) {
        var table = document.getElementById(tableId);
        var state = {pageNo: 1, pageSize: 10};
        function load() {
            var params = Object.assign({}, state);
            if (filterFormId) {
                new FormData(document.getElementById(filterFormId)).forEach(function (v, k) { params[k] = v; });
            }
            var sep = path.indexOf('?') < 0 ? '?' : '&';
            fetch(App.url(path) + sep + App.query(params), {credentials: 'same-origin'})
                .then(function (r) { return r.text(); })
                .then(function (text) { render(text ? JSON.parse(text) : {total: 0, rows: []}); });
        }
        function render(page) {
            var html = '<tr>' + columns.map(function (c) { return '<th>' + c.title + '</th>'; }).join('') + '</tr>';
            (page.rows || []).forEach(function (row) {
                html += '<tr>' + columns.map(function (c) {
                    var v = c.render ? c.render(row) : row[c.field];
                    return '<td>' + (v === undefined || v === null ? '' : v) + '</td>';
                }).join('') + '</tr>';
            });
            var pages = Math.max(1, Math.ceil((page.total || 0) / state.pageSize));
            html += '<tr><td colspan="' + columns.length + '">共 ' + (page.total || 0) + ' 条，第 ' + state.pageNo + '/' + pages + ' 页 '
                + '<button type="button" data-go="-1">上一页</button> <button type="button" data-go="1">下一页</button></td></tr>';
            table.innerHTML = html;
            table.querySelectorAll('button[data-go]').forEach(function (b) {
                b.onclick = function () {
                    var next = state.pageNo + Number(b.getAttribute('data-go'));
                    if (next >= 1 && next <= pages) { state.pageNo = next; load(); }
                };
            });
        }
        if (filterFormId) {
            document.getElementById(filterFormId).onsubmit = function (e) { e.preventDefault(); state.pageNo = 1; load(); };
        }
        load();
        return {reload: load};
    },

    /* Sends data (an object) to path: as JSON when json is true, else as form fields. */
    send: function (method, path, data, json) {
        var init = {method: method, credentials: 'same-origin', headers: {}};
        if (data instanceof FormData || data instanceof URLSearchParams) {
            init.body = data;
        } else if (json) {
            init.headers['Content-Type'] = 'application/json';
            init.body = JSON.stringify(data || {});
        } else if (data) {
            init.headers['Content-Type'] = 'application/x-www-form-urlencoded';
            init.body = App.query(data);
        }
        return fetch(App.url(path), init).then(function (r) { return r.json(); });
    },

    /* Shows an AjaxResult in the element msgId (or an alert). */
    show: function (result, msgId) {
        var text = (result.success ? '成功' : '失败') + (result.msg ? '：' + result.msg : '');
        var el = msgId && document.getElementById(msgId);
        if (el) { el.textContent = text; el.className = 'msg ' + (result.success ? 'ok' : 'error'); } else { alert(text); }
        return result;
    },

    /* Posts the form's fields (or toJson(form) as JSON) to path and shows the answer. */
    form: function (formId, path, msgId, toJson) {
        var form = document.getElementById(formId);
        form.onsubmit = function (e) {
            e.preventDefault();
            var data = toJson ? toJson(form) : new URLSearchParams(new FormData(form));
            App.send('POST', path, data, !!toJson).then(function (r) {
                App.show(r, msgId);
                if (form.onsaved) { form.onsaved(r); }
            });
        };
    },

    /* Reads the named fields of a form into an object (empty fields left out). */
    fields: function (form) {
        var o = {};
        new FormData(form).forEach(function (v, k) { if (v !== '') { o[k] = v; } });
        return o;
    }
};
