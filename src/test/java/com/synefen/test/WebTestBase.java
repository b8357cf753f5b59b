/*
 * Gives each web test a MockMvc built on the program's Spring contexts with Shiro's filter in
 * front. It also gives a JdbcTemplate for direct SQL and helpers to sign in as a seeded user and
 * to insert rows. JUnit 4 runs this @Before before a subclass's own, so mvc and jdbc are ready
 * when those methods sign in or insert.
 */
package com.synefen.test;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.servlet.Filter;
import javax.sql.DataSource;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.ArgumentPreparedStatementSetter;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.context.WebApplicationContext;

/**
 * Shared set-up of the tests: the program's own Spring contexts on MariaDB, requests through
 * Shiro's filter, sign-in as a seeded user, and rows written by a test rolled back after it.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration("src/main/webapp")
@ContextHierarchy({
        // The MVC context is the child, so wac also resolves beans defined in this root context.
        @ContextConfiguration("classpath:spring-context.xml"),
        @ContextConfiguration("classpath:spring-mvc.xml")})
@Transactional
public abstract class WebTestBase {

    /** Seeded companies */
    protected static final long SUPPLIER_ID = 1L, DISTRIBUTOR_ID = 2L, CHANNEL_ID = 3L;

    @Autowired
    protected WebApplicationContext wac;

    @Autowired
    protected DataSource dataSource;

    protected MockMvc mvc;

    protected JdbcTemplate jdbc;

    @Before
    public void setUpMvc() {
        // Without this filter, requests would skip the sign-in checks and the sessions from signIn
        // would make no difference.
        Filter shiroFilter = wac.getBean("shiroFilter", Filter.class);
        mvc = MockMvcBuilders.webAppContextSetup(wac).addFilters(shiroFilter).build();
        jdbc = new JdbcTemplate(dataSource);
    }

    /** Inserts one row and returns its generated id */
    protected long insert(String sql, Object... args) {
        GeneratedKeyHolder key = new GeneratedKeyHolder();
        jdbc.update(c -> {
            PreparedStatement statement = c.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
            // Binds args to the ? placeholders in order.
            new ArgumentPreparedStatementSetter(args).setValues(statement);
            return statement;
        }, key);
        return key.getKey().longValue();
    }

    /** The URL of a back-office path */
    protected static String url(String path) {
        // For example, url("/login") gives /admin/login.
        return "/admin" + path;
    }

    /** Signs in through the login form and returns the signed-in session */
    protected MockHttpSession signIn(String user, String password) throws Exception {
        MockHttpSession session = new MockHttpSession();
        // The login response is not checked; later requests must pass this same session to act as
        // the signed-in user.
        mvc.perform(post(url("/login")).session(session).param("username", user).param("password", password));
        return session;
    }

    // Each helper below signs in with one seeded account and returns that session.
    protected MockHttpSession admin() throws Exception {
        return signIn("admin", "admin123");
    }

    protected MockHttpSession supplier() throws Exception {
        return signIn("supplier", "supplier123");
    }

    protected MockHttpSession distributor() throws Exception {
        return signIn("distributor", "distributor123");
    }

    protected MockHttpSession channel() throws Exception {
        return signIn("channel", "channel123");
    }
}
