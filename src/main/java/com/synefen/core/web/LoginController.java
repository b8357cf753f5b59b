/*
 * Serves the login and home pages under the configurable systemPath prefix. Shiro's form filter
 * checks the posted credentials; this controller only renders the result.
 */
package com.synefen.core.web;

import com.synefen.core.base.web.BaseController;

import org.apache.shiro.SecurityUtils;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 登录（Shiro 表单认证的登录页）与登录后的首页
 */
@Controller
@RequestMapping("${systemPath}")
public class LoginController extends BaseController {

    @RequestMapping(value = "/login", method = RequestMethod.GET)
    public String login() {
        // An authenticated user is redirected to index, relative to the login URL, and skips the
        // form.
        return SecurityUtils.getSubject().isAuthenticated() ? "redirect:index" : "login";
    }

    /**
     * 认证失败时 Shiro 把请求交到这里
     */
    @RequestMapping(value = "/login", method = RequestMethod.POST)
    public String loginFail(Model model) {
        // Shiro's form filter sets this attribute on failure; without it the page shows no error.
        if (getRequest().getAttribute("shiroLoginFailure") != null) {
            model.addAttribute("error", "用户名或密码错误");
        }
        return "login";
    }

    @RequestMapping("/index")
    public String index() {
        return "index";
    }
}
