/*
 * Exercises product types end to end as an admin, under a test-only type code "zt". saveType posts
 * to /productType/edit and reads back the new id by name. The tests then check the "next" form
 * template, list filters, the JSON endpoints, ProductTypeUtil lookups, refusals and soft deletes.
 * ProductTypeUtil.clear() runs before and after every test so that cached types do not carry over
 * between tests.
 */
package com.synefen.models.product;

import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.util.ProductTypeUtil;
import com.synefen.test.WebTestBase;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/** Product types, and ProductTypeUtil. */
public class ProductTypeTest extends WebTestBase {

    /**
     * Created lazily by call(), so any direct use of the field must come after a call() has run.
     */
    private MockHttpSession admin;

    /**
     * Both annotations on one method run the cache clear on each side of every test.
     */
    @Before
    @After
    public void clearTypeCache() {
        ProductTypeUtil.clear();
    }

    private String call(MockHttpServletRequestBuilder request) throws Exception {
        if (admin == null) {
            admin = admin();
        }
        return mvc.perform(request.session(admin)).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
    }

    private long saveType(String name, String level, Long parentId) throws Exception {
        // insType is fixed at 3, and a root type sends an empty parent.id.
        String answer = call(post(url("/productType/edit")).param("type", "zt").param("typeName", name)
                .param("insType", "3").param("typeLevel", level).param("parent.id", parentId == null ? "" : parentId.toString()));
        assertThat(answer, containsString("\"success\":true"));
        // Looks the id up by type and name, so names must be unique within "zt" or queryForObject
        // throws.
        return jdbc.queryForObject("SELECT id FROM product_type WHERE type = 'zt' AND type_name = ?", Long.class, name);
    }

    @Test
    public void typesAreAddedListedServedAndDeleted() throws Exception {
        long parent = saveType("zt父类", "1", null);
        // The admin session exists here only because saveType already went through call().
        // modify=next must give a blank type whose parent is the given one.
        MvcResult next = mvc.perform(get(url("/productType/form")).session(admin).param("id", "" + parent).param("modify", "next")).andReturn();
        ProductType template = (ProductType) next.getModelAndView().getModel().get("productType");
        assertEquals(null, template.getId());
        assertEquals(Long.valueOf(parent), template.getParent().getId());
        long child = saveType("zt子类", "2", parent);

        // typeName matches on part of a name: "子" finds only the child, so the total is 1.
        assertThat(call(get(url("/productType/list")).param("type", "zt").param("typeName", "子")),
                containsString("\"total\":1"));
        assertThat(call(get(url("/productType/list")).param("type", "zt")), containsString("\"typeName\":\"zt父类\""));
        // Level 2 with the parent's id lists that parent's children. Level 1 with insType 3 lists
        // the root.
        assertThat(call(get(url("/productType/getProductTypeJson")).param("type", "zt").param("leve", "2").param("id", "" + parent)),
                containsString("zt子类"));
        assertThat(call(get(url("/productType/getProductTypeJson")).param("type", "zt").param("insType", "3").param("leve", "1")),
                containsString("zt父类"));
        assertThat(call(post(url("/productType/getProductTypeByLevel")).param("type", "zt").param("leve", "2")), containsString("zt子类"));
        // The utility resolves the child's id, given as a string, to its name for type "zt".
        assertEquals("zt子类", ProductTypeUtil.getTypeName("" + child, "zt", "-"));
        assertThat(ProductTypeUtil.getProductTypeListJson("zt"), containsString("zt父类"));

        // The same name under the same parent is refused, and so is a name of only whitespace.
        assertThat(call(post(url("/productType/edit")).param("type", "zt").param("typeName", "zt子类").param("parent.id", "" + parent)),
                containsString("分类名称已存在"));
        assertThat(call(post(url("/productType/edit")).param("type", "zt").param("typeName", " ")), containsString("分类名称不能为空"));
        // A type with a live child cannot be deleted.
        assertThat(call(delete(url("/productType/delete/" + parent))), containsString("该分类还有子分类"));
        assertThat(call(delete(url("/productType/delete/" + child))), containsString("\"success\":true"));
        // Deleting sets status to 2 and keeps the row.
        assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT status FROM product_type WHERE id = ?", Integer.class, child));
        // After the delete, the utility's JSON for "zt" no longer lists the child.
        assertThat(ProductTypeUtil.getProductTypeListJson("zt"), not(containsString("zt子类")));
        // With its only child at status 2, the parent can now be deleted.
        assertThat(call(delete(url("/productType/delete/" + parent))), containsString("\"success\":true")); // only a deleted child left
    }

    @Test
    public void aTypeInUseIsNotDeleted() throws Exception {
        long type = saveType("zt在用", "1", null);
        // A training product refers to the type through responsibility_type, which blocks the
        // delete.
        jdbc.update("INSERT INTO product_train (name, product_type, responsibility_type) VALUES ('zt培训', '8', ?)", type);
        assertThat(call(delete(url("/productType/delete/" + type))), containsString("该产品分类还在使用"));
    }
}
