/*
 * Serves the agreement admin pages and their JSON endpoints: list paging, the add, append, view,
 * terminate and renew forms, the terminate and renew actions, multi-file upload, and file
 * download. Form pages read agreement detail through AgreementFeeService, while paging, lookup,
 * terminate and renew go through AgreementServiceImpl. Uploaded files are written under a per-user
 * folder and recorded as AgreementFile rows. download looks a row up by a numeric key and passes
 * its stored relative path to DownloadService.
 */
package com.synefen.models.agreement.controller;

import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.synefen.common.constants.GlobalConstants;
import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.impl.DownloadService;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.agreement.controller.valid.AgreementRenewGroup;
import com.synefen.models.agreement.controller.valid.AgreementTerminateGroup;
import com.synefen.models.agreement.dao.AgreementFileDao;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.entity.AgreementFile;
import com.synefen.models.agreement.service.AgreementFeeService;
import com.synefen.models.agreement.service.impl.AgreementServiceImpl;
import com.synefen.models.platform.ConstantURL;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.synefen.spring.util.UploadFileUtils;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 协议管理 控制器
 */

@Controller
@RequestMapping("${systemPath}/agreementForm")
public class AgreementController extends BaseController {

    /**
     * AgreementServiceImpl handles paging, lookup by id, terminate and renew. AgreementFeeService
     * below supplies the agreement detail together with its fee rows.
     */
    @Autowired
    private AgreementServiceImpl agreementServiceImpl;
    @Resource
    private AgreementFeeService agreementFeeService;
    /**
     * Inserts the upload records in uploadAll and reads them back by primary key in download.
     */
    @Autowired
    private AgreementFileDao agreementFileDao;
    @Autowired
    private DownloadService downloadService;



    /**
     * View names are resolved once through getViewPath when the class loads. ADD also serves as
     * the edit form when form() gets a non-zero id without modify=view.
     */
    private static final String ADD = getViewPath("admin/agreement/agreement_form_add");

    private static final String APPEND = getViewPath("admin/agreement/agreement_form_append");

    private static final String VIEW = getViewPath("admin/agreement/agreement_form_view");

    private static final String TERMINATE = getViewPath("admin/agreement/agreement_form_terminate");

    private static final String RENEW = getViewPath("admin/agreement/agreement_form_renew");

    private static final String LIST = getViewPath("admin/agreement/agreement_form_list");

    /**
     * insList appends a company id or "sup_admin" directly to this path, with no separator.
     */
    private static final String INSLIST = getViewPath(ConstantURL.ORDERFORMLISTINS);


    @RequiresPermissions("agreement:form:list")
    @RequestMapping("")
    public String listView(Model model) {
        return LIST;
    }

    /**
     * Redirects to the order list scoped by the current user's company id, but only when the user
     * has a company with a company type. In every other case it uses the "sup_admin" segment.
     */
    @RequiresPermissions("order:form:insList")
    @RequestMapping("insList")
    public String insList(Model model) {
        SysUser user = SysUserUtils.getUser();
        if (user.getSysCompany() != null && user.getSysCompany().getCompanyType() != null) {
            String url = INSLIST + SysUserUtils.getUser().getSysCompany().getId();
            return redirectTo(url);
        } else {
            return redirectTo(INSLIST + "sup_admin");
        }
    }

    /**
     * getPage builds the paging object from the request, the service fills it with rows matching
     * the DTO, and jsonPage renders the result.
     */
    @RequiresPermissions("agreement:form:list")
    @RequestMapping("/list")
    @ResponseBody
    public String listData(Model model, AgreementDto agreement) {

        Page page = this.getPage();
        agreementServiceImpl.findPage(page, agreement);
        return this.jsonPage(page);
    }

    /**
     * Chooses a template by id. No id gives the empty ADD form. Id 0 gives APPEND with null data
     * and the modify parameter exposed as "add". Any other id loads the detail and shows VIEW when
     * modify is "view" in any letter case, otherwise a pre-filled ADD; for example,
     * id=5&modify=edit returns ADD with agreement 5's data.
     */
    @RequestMapping("/form")
    public String form(Model model,
                       @RequestParam(required = false) Long id) throws Exception {

        String flag = getParameter("modify");
        if (id != null) {
            AgreementFeeDto agreementFeeDto = new AgreementFeeDto();
            agreementFeeDto.setAgreementId(id);

            // The Long is unboxed for this comparison, so the value 0 matches however the Long was
            // created.
            if (id == 0) {
                model.addAttribute("agreementDto", null);
                model.addAttribute("agreementFeeDto", null);
                model.addAttribute("add", flag);
                return APPEND;
            }
            AgreementDto agreementDto = agreementFeeService.agreeDetail(agreementFeeDto);
            model.addAttribute("agreementDto", agreementDto);
            // The fee list is round-tripped through fastjson so the template receives a JSON array
            // rather than the DTO list.
            model.addAttribute("agreementFeeDto", JSON.parseArray(JSONObject.toJSONString(agreementDto.getAgreementFeeDto())));
            model.addAttribute("modify", flag);
            if ("view".equalsIgnoreCase(flag)) {
                return VIEW;
            }
        }

        return ADD;
    }

    @RequestMapping("/form/terminate")
    public String terminateView(Model model,
                       @RequestParam(required = false) Long id) {
        model.addAttribute("agreementDto", agreementServiceImpl.selectById(id));

        return TERMINATE;
    }

    @RequestMapping("/form/renew")
    public String renewView(Model model,
                                @RequestParam(required = false) Long id) {
        model.addAttribute("agreementDto", agreementServiceImpl.selectById(id));

        return RENEW;
    }

    /**
     * Validates against the terminate group, then delegates to the service. Any validation or
     * service exception is turned into a fail result that carries its message.
     */
    @RequestMapping("/terminate")
    @ResponseBody
    public AjaxResult terminate(@RequestBody @Validated(AgreementTerminateGroup.class) AgreementDto dto,
                            BindingResult bindingResult
                                ) {

        try {

            // 验证
            if (bindingResult.hasErrors()) {
                // Joins every field error as bracketed messages, so two errors give
                // "[msg1][msg2]", then throws so the catch below returns them as the failure text.
                String errorInfo = "";
                List<FieldError> errors = bindingResult.getFieldErrors();
                for (FieldError error : errors) {
                    errorInfo = errorInfo + "["+ error.getDefaultMessage() + "]";
                }
                throw new RuntimeException(errorInfo);
            }

            agreementServiceImpl.terminate(dto);

        } catch (Exception e) {
            return fail(false, "续签失败:" + e.getMessage());
        }
        return success(true, "续签成功");
    }

    @RequestMapping("/renew")
    @ResponseBody
    public AjaxResult renew(@RequestBody @Validated(AgreementRenewGroup.class) AgreementDto dto,
                            BindingResult bindingResult
                            ) {

        try {

            // 验证
            if (bindingResult.hasErrors()) {
                String errorInfo = "";
                List<FieldError> errors = bindingResult.getFieldErrors();
                for (FieldError error : errors) {
                    errorInfo = errorInfo + "["+ error.getDefaultMessage() + "]";
                }
                throw new RuntimeException(errorInfo);
            }

            // DateUtil.today() gives today's date as text, and parsing it yields midnight. An end
            // date anywhere on today therefore passes and only earlier days are rejected. A null
            // end date throws inside the try and comes back as a failure.
            Date today =
                    DateUtil.parse(DateUtil.today());
            if (dto.getEndDate().getTime() < today.getTime()) {
                throw new Exception("续签时间必须大于当前时间");
            }

            agreementServiceImpl.renew(dto);

        } catch (Exception e) {
            return fail(false, "续签失败:" + e.getMessage());
        }
        return success(true, "续签成功");
    }

    /**
     * Stores each uploaded file and records it, answering with the recorded ids joined by commas,
     * such as "11,12". An empty array gives an empty string.
     */
    @RequestMapping("/uploadAll")
    @ResponseBody
    public AjaxResult uploadAll(@RequestParam("files") MultipartFile[] files) {

        List<String> resultData = new ArrayList<>();

        for (MultipartFile file : files) {

            // Returning here leaves in place the files already written and the rows already
            // inserted for earlier entries.
            if (null == file) {
                return success(false);
            }

            SysUser user = SysUserUtils.getUser();

            // The file on disk gets the name from UploadFileUtils.rename; the client's original
            // name is kept only in the record.
            String fileName = UploadFileUtils.rename(file);

            // Files go to <user file root>/<user id>/file/<stored name>. The recorded URL uses the
            // same parts joined with '/', so it stays relative to the user file root.
            String path = GlobalConstants.getUserFile() + File.separator + user.getId().toString() + File.separator + "file";

            File targetFile = new File(path, fileName);

            // mkdirs creates the per-user folder on the first upload and leaves an existing folder
            // as it is.
            if (!targetFile.exists()) {
                targetFile.getParentFile().mkdirs();
            }

            try {
                file.transferTo(targetFile.toPath());
            } catch (Exception e) {
                e.printStackTrace();
                return success(false);
            }

            // 保存文件信息
            Long id = IdWorker.getId();

            AgreementFile agreementFile = new AgreementFile();
            agreementFile.setFileId(id.toString());
            agreementFile.setFileName(file.getOriginalFilename());
            agreementFile.setFileUrl(user.getId().toString() + "/file/" + fileName);
            agreementFileDao.insertSelective(agreementFile);
            // The response lists the value of getId read after the insert, which is separate from
            // the IdWorker value stored as fileId.
            resultData.add(agreementFile.getId().toString());
        }
        return json(true, String.join(",", resultData));
    }

    /**
     * 维护协议，上传文件下载
     * @param key
     * @param req
     * @param resp
     * @throws IOException
     */
    @RequestMapping(value = "/download/{key}", method = RequestMethod.GET)
    public void  download(@PathVariable(value="key") String key, HttpServletRequest req, HttpServletResponse resp) throws IOException{
        // The key is looked up only if it has 1 to 18 digits, and any 18-digit number is below
        // Long.MAX_VALUE, so Long.valueOf cannot overflow. Keys such as "abc" or a 19-digit number
        // are treated as not found.
        String fileId = key;
        // 非数字或找不到的文件按取不到文件名处理
        AgreementFile agreementFile = fileId == null || !fileId.trim().matches("\\d{1,18}") ? null : agreementFileDao.selectByPrimaryKey(Long.valueOf(fileId.trim()));
        // reset discards any buffered headers and body before the plain-text error is written.
        if(agreementFile == null){
            resp.reset();
            resp.setContentType("text/plain;charset=utf-8");
            PrintWriter writer = resp.getWriter();
            writer.write("error:can't get the file name! 不能获取文件名");
            writer.flush();
            return ;
        }

        // DownloadService receives the stored relative URL, of the form "<user id>/file/<stored
        // name>".
        downloadService.download(agreementFile.getFileUrl(), req, resp);
    }
}
