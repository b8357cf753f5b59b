/*
 * Drives the sign-in flow through MockMvc against the full web app. A correct login keeps its
 * signed-in state in the MockHttpSession, a wrong one leaves the session signed out, and a session
 * from channel() is refused a screen it has no permission for.
 */
package com.synefen.core;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.forwardedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.synefen.test.WebTestBase;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/** The app starts on MariaDB, a user signs in and reaches the link page; a wrong password is refused. */
public class SignInTest extends WebTestBase {

    @Test
    public void adminSignsInAndReachesTheLinkPageAndAListScreen() throws Exception {
        // The same session object is passed to every request, because it carries the signed-in
        // state from one request to the next.
        MockHttpSession session = new MockHttpSession();
        mvc.perform(post(url("/login")).session(session).param("username", "admin").param("password", "admin123"))
                .andExpect(redirectedUrl(url("/index")));
        // Views render through JSP forwarding, so forwardedUrl checks which view was chosen.
        mvc.perform(get(url("/index")).session(session)).andExpect(forwardedUrl("/WEB-INF/views/index.jsp"));
        mvc.perform(get(url("/productType")).session(session))
                .andExpect(status().isOk()).andExpect(forwardedUrl("/WEB-INF/views/admin/product/product_type_list.jsp"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        MockHttpSession session = new MockHttpSession();
        // A refused login forwards back to the login view with an error model attribute, instead
        // of redirecting.
        mvc.perform(post(url("/login")).session(session).param("username", "admin").param("password", "wrong"))
                .andExpect(forwardedUrl("/WEB-INF/views/login.jsp")).andExpect(model().attributeExists("error"));
        // The session from the failed login is still sent back to /login.
        mvc.perform(get(url("/index")).session(session)).andExpect(redirectedUrl(url("/login")));
    }

    @Test
    public void aScreenOutsideTheUsersPermissionsIsForbidden() throws Exception {
        mvc.perform(get(url("/productType")).session(channel())).andExpect(status().isForbidden());
    }
}
