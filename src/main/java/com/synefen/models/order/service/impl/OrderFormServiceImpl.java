/*
 * Stores orders and payments that arrive from a sync. It links each order to its distributor,
 * supplier and channel companies as order company relations, and adds those company names to paged
 * order listings. saveOrderFormOrPayment saves the order first, then takes one of two paths: the
 * PSS path (area-based distributor and supplier lookup) or the share/buyer path
 * (setDistributorId). After that it runs the product's channel lookup, and finally upserts the
 * payment by order id and serial number. Distributor and channel decisions both go through
 * getcheckSysRegionCompanyId, which compares an order's province, city and district with a
 * company's area relations. updateExportOrderForm derives a new PSS order from an existing one and
 * links the distributor found for the export's web user.
 */
package com.synefen.models.order.service.impl;

import com.synefen.enums.DistributorLevelEnum;
import com.synefen.enums.ProductTypeEnum;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.dao.SysAreaRelationDao;
import com.synefen.core.entity.SysAreaRelation;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.service.SysCompanyService;
import com.synefen.models.order.dao.OrderFormDao;
import com.synefen.models.order.dao.OrderPaymentDao;
import com.synefen.models.order.dto.OrderCompanyRelationDto;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.synefen.models.order.entity.OrderForm;
import com.synefen.models.order.entity.OrderPayment;
import com.synefen.models.order.service.OrderCompanyRelationService;
import com.synefen.models.order.service.OrderFormService;
import com.synefen.models.product.dao.ProductInsDao;
import com.synefen.models.product.dao.ProductRelationDao;
import com.synefen.models.product.dto.ProductRelationDto;
import com.synefen.models.product.service.ProductRelationService;
import com.synefen.models.product.util.SendEmailAndMsgUtil;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.toolkit.StringUtils;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Each public method runs in a Spring transaction, so a runtime exception from a later relation or
 * payment insert also rolls back the order saved earlier in the same call.
 */
@Service
@Transactional
public class OrderFormServiceImpl extends BaseServiceImpl<OrderFormDao, OrderForm> implements OrderFormService {

	private ProductInsDao productInsDao;

	@Autowired
	private SysAreaRelationDao sysAreaRelationDao;

	@Autowired
	private OrderPaymentDao orderPaymentDao;

	@Autowired
	private SysCompanyService sysCompanyService;

	@Autowired
	private OrderCompanyRelationService orderCompanyRelationService;

	@Autowired
	private ProductRelationService productRelationService;

	@Autowired
	private ProductRelationDao productRelationDao;

	@Override
	public Map<String, Object> get(OrderForm orderForm) {
		return dao.get(orderForm);
	}

	@Override
	public List<Map<String, Object>> findList(OrderForm orderForm) {
		return null;
	}

	@Override
	public Page<Map<String, Object>> findPage(Page<Map<String, Object>> page, OrderForm orderForm) {
		// Applies the base class's data-scope filter on column b.supplier_id to the criteria
		// before the paged query runs.
		dataScopeFilter(orderForm, "b.supplier_id");
		List<Map<String, Object>> list = dao.findList(page,orderForm);
		// The filter returns true for every row. It only adds display fields to each row map in
		// place, so no row is dropped and the page keeps its size.
		list = list.stream().filter(s -> {
			// The row's "id" must be a String holding a number. Any other type fails the cast, and
			// a non-numeric value fails Long.valueOf.
			List<OrderCompanyRelationDto> relations =  orderCompanyRelationService.findByOrderIdList(Long.valueOf((String) s.get("id")));
			List<String> channelList = relations.stream()
										.filter((relation) -> relation.getType().equals(SysCompany.COMPANY_TYPE_CHANNEL))
										.map(OrderCompanyRelationDto::getCompanyName)
										.collect(Collectors.toList());
			// Distributor relations are split by level with a case-insensitive match on the level
			// key. A relation whose level matches none of the three keys appears in no column.
			List<OrderCompanyRelationDto> distributorList = relations.stream()
                            						.filter((relation) -> relation.getType().equals(SysCompany.COMPANY_TYPE_DISTRIBUTOR))
													.collect(Collectors.toList());
			List<String> firstList = distributorList.stream()
											.filter((relation) -> DistributorLevelEnum.LEVEL_1.getKey().equalsIgnoreCase(relation.getDistributionLevel()))
											.map(OrderCompanyRelationDto::getCompanyName).collect(Collectors.toList());
			List<String> secondList = distributorList.stream()
					.filter((relation) -> DistributorLevelEnum.LEVEL_2.getKey().equalsIgnoreCase(relation.getDistributionLevel()))
					.map(OrderCompanyRelationDto::getCompanyName).collect(Collectors.toList());
			List<String> thirdList = distributorList.stream()
					.filter((relation) -> DistributorLevelEnum.LEVEL_3.getKey().equalsIgnoreCase(relation.getDistributionLevel()))
					.map(OrderCompanyRelationDto::getCompanyName).collect(Collectors.toList());
			String channelStr = String.join("<br>" , channelList);
			// Names of one level are joined with no separator, whereas channel and supply names
			// are separated by HTML line breaks.
			String firstStr = String.join("" , firstList);
			String secondStr = String.join("" , secondList);
			String thirdStr = String.join("" , thirdList);
			s.put("channel",channelStr );
			s.put("distributorFirst",firstStr );
			s.put("distributorSecond",secondStr );
			s.put("distributorThird",thirdStr );
			// String.valueOf turns a missing productType into "null", so such a row gets no
			// "supply" key. INS products take supplier names from the product relation table; RISK
			// products take them from the order's own supplier relations.
			if( ProductTypeEnum.INS.getKey().equalsIgnoreCase(String.valueOf(s.get("productType")))){
				ProductRelationDto productRelationDto = new ProductRelationDto();
				productRelationDto.setProductId(s.get("productId"));
				// Queries product relations of type 4 for this product; their subsidiary names
				// become the supply column.
				productRelationDto.setType(4);
				List<ProductRelationDto> prList = productRelationDao.getSupplyName(productRelationDto);
				List<String> supplyList = prList.stream()
						.map(ProductRelationDto::getSubsidiaryName).collect(Collectors.toList());
				String supplyStr = String.join("<br>" , supplyList);
				s.put("supply",supplyStr );
			}
			if( ProductTypeEnum.RISK.getKey().equalsIgnoreCase(String.valueOf(s.get("productType")))){
				List<String> supplyList = relations.stream()
						.filter((relation) -> relation.getType().equals(SysCompany.COMPANY_TYPE_SUPPLIER))
						.map(OrderCompanyRelationDto::getCompanyName).collect(Collectors.toList());
				String supplyStr = String.join("<br>" , supplyList);
				s.put("supply",supplyStr );
			}
			return true;
		}).collect(Collectors.toList());

		page.setRecords(list);
		return page;
	}

	@Override
	public boolean checkData(OrderForm orderForm, StringBuffer sb) {
		return false;
	}

	/**
	 * 保存订单信息
	 * @param orderForm 订单
	 */
	@Override
	public void saveOrderFormOrPayment(OrderForm orderForm, OrderPayment orderPayment){
		// A null order skips straight to the payment, which then keeps whatever order id it
		// already carries.
		if (orderForm != null) {
			// Without a buyer the method returns before anything is saved, including the payment.
			if (StrUtil.isBlank(orderForm.getWebUserId())) {
				logger.error("订单同步失败,购买人为空!");
				return;
			}
			// The order is saved first so that its id exists for the relation rows and the payment
			// link below.
			super.save(orderForm);
			// The "PSS" sign selects area-based distributor and supplier matching. Any other sign,
			// including null, resolves the distributor from the share identifier or the buyer.
			if ("PSS".equals(orderForm.getSign())) {
				this.setDistributorPss(orderForm);
				this.setSupplyIdPss(orderForm); // 供应商关联数据插入
			} else {

				this.setDistributorId(orderForm);
			}

			this.setChannelId(orderForm); //根据产品ID查询出所属平台，并保存订单关联公司

			if (orderPayment != null) {
				orderPayment.setOrderFormId(orderForm.getId());
			}
		}
		if (orderPayment == null) {
			return;
		}
		// Counts payments with the same order id and pay serial number. A match is updated under
		// the same filter, otherwise a new row is inserted, so repeated syncs of one payment do
		// not add rows.
		int count = orderPaymentDao.selectCount(new EntityWrapper().addFilter("order_form_id={0} and pay_serial_number={1}", orderPayment.getOrderFormId(), orderPayment.getPaySerialNumber()));

		if (count > 0) {
			orderPaymentDao.update(orderPayment,new EntityWrapper().addFilter("order_form_id={0} and pay_serial_number={1}", orderPayment.getOrderFormId(), orderPayment.getPaySerialNumber()));
		} else {
			orderPaymentDao.insert(orderPayment);
		}

	}

	/**
	 * Suppliers are looked up by the order's province, city, district and product.
	 */
	private void setSupplyIdPss(OrderForm orderForm) {
		Map<String,Object> map = Maps.newHashMap();
		map.put("province",orderForm.getProvince());
		map.put("city",orderForm.getCity());
		map.put("area",orderForm.getDistrict());
		map.put("productId",orderForm.getProductId());

		List<SysCompany> list = sysCompanyService.findSupplyListByArea(map);
		// Only a null result stops here; an empty list passes on and inserts nothing.
		if(list == null){
			logger.info("订单未找到归属的供应商:订单号："+orderForm.getOrderNumber());
			return ;
		}
		logger.info("订单找到归属的供应商个数"+list.size());

		this.saveOrderCompanyRelationSupply(orderForm,list);
	}

	/**
	 * Builds one supplier-type relation per company and inserts them in a single batch, skipping
	 * the insert when the list is empty.
	 */
	private void saveOrderCompanyRelationSupply(OrderForm orderForm, List<SysCompany> list) {
		List<OrderCompanyRelation> relationList = Lists.newArrayList();
		OrderCompanyRelation orderCompanyRelation;
		for(SysCompany company : list){
			orderCompanyRelation = new OrderCompanyRelation();
			orderCompanyRelation.setSysCompany(company);
			orderCompanyRelation.setOrderForm(orderForm);
			orderCompanyRelation.setType(SysCompany.COMPANY_TYPE_SUPPLIER);
			relationList.add(orderCompanyRelation);
		}
		if(relationList.size()>0){
			orderCompanyRelationService.insertBatch(relationList);
		}
	}

	private void setDistributorPss(OrderForm orderForm) {
		// isExhibition is "1" for product type "3", "2" for any other type and null when the type
		// is missing.
		String isExhibition = getExhibition(orderForm.getProductType());
		Map<String,Object> map = Maps.newHashMap();
		map.put("province",orderForm.getProvince());
		map.put("city",orderForm.getCity());
		map.put("area",orderForm.getDistrict());
		map.put("isExhibition",isExhibition);
		map.put("productId",orderForm.getProductId());

		List<SysCompany> list = sysCompanyService.findListByArea(map);
		if(list == null){
			logger.info("订单未找到归属的分销商:订单号："+orderForm.getOrderNumber());
			return ;
		}
		// A single matching company becomes the distributor directly.
		if(list.size() ==1){
			orderForm.setDistributorId(StrUtil.obj2Str(list.get(0).getId()));
			this.saveOrderCompanyRelation(orderForm);
		}else{
			String distributorId = "";
			int maxNum = 0;
			// With several matches, the company with the highest numeric distribution level wins.
			// The comparison is strict, so the first one wins on ties: for levels 1, 3, 3 the
			// first level-3 company is chosen. Each level must parse as an integer.
			for (SysCompany c:list
				 ) {
				// 通过变量记录最大
				if(maxNum < Integer.parseInt(c.getDistributionLevel())){
					maxNum = Integer.parseInt(c.getDistributionLevel());
					//获取分销商的id
					distributorId = c.getId()+"";
				}
				// Logged for every company in the list, including the one chosen.
				logger.error("订单号"+ orderForm.getOrderNumber() + "出现多个归属商"+ c.getCompanyName()+c.getId());

			}
			orderForm.setDistributorId(distributorId);
			this.saveOrderCompanyRelation(orderForm);
		}
	}

	private void setExportPss(OrderForm orderForm) {
		// The distributor comes from a query keyed by the order's web user id, which
		// updateExportOrderForm sets to the export id.
		String distributorId=dao.findCompanyIDByWebUserID(orderForm.getWebUserId());
		// No row, the text "null" and an empty string count as no distributor found. The mail is
		// sent, but the relation is still saved with the lookup's result.
		if(distributorId == null || "null".equals(distributorId) || "".equals(distributorId)){
			//send 邮件通知
			SendEmailAndMsgUtil.sendEmail("订单未找到归属的分销商","订单未找到归属的分销商,---表Order form :"+"订单号（id）:"+orderForm.getId()+"," +
					"这个专家没有升级成分销商（web_user_id）："+orderForm.getWebUserId()+"。操作：将专家升级成分销商后，将相对应的sys_company的字段relate_to_terminal复制到表order_company_relation",
					"ops@mail.example");


			logger.info("订单未找到归属的分销商");
		}
		orderForm.setDistributorId(distributorId);
		OrderCompanyRelation orderCompanyRelation = new OrderCompanyRelation();
		// The company is loaded by the id just set and linked to the order as its distributor.
		SysCompany sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("id={0}", orderForm.getDistributorId()));
		orderCompanyRelation.setSysCompany(sysCompany);
		orderCompanyRelation.setOrderForm(orderForm);
		orderCompanyRelation.setType(SysCompany.COMPANY_TYPE_DISTRIBUTOR);
		orderCompanyRelationService.save(orderCompanyRelation);
	}

	private String getExhibition(String productType) {
		if(productType != null){
			if("3".equals(productType)){
				return "1";
			}
			return "2";
		}
		return null;
	}

	/**
	 * 获取推广者(分销商)
	 *
	 * @param orderForm 同步的订单
	 */
	private void setDistributorId(OrderForm orderForm) {
		// The incoming distributor id is first treated as a share identifier and, when one
		// matches, replaced by that company's id.
		String share = orderForm.getDistributorId();

		if (StrUtil.isNotBlank(share)) {
			SysCompany sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("share_identifier={0}", share));
			if (null != sysCompany && sysCompany.getId() != null) {
				orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
			}
		}

		// The id is then checked against company ids. If some company has relate_to_terminal equal
		// to it, that company replaces it.
		if (StrUtil.isNotBlank(orderForm.getDistributorId())) {
			SysCompany sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("id={0}", orderForm.getDistributorId()));
			if (null != sysCompany && sysCompany.getId() != null) {
				orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
			}

			sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("relate_to_terminal={0}", orderForm.getDistributorId()));
			if (null != sysCompany && sysCompany.getId() != null) {
				orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
			}

			if(StringUtils.isEmpty(orderForm.getDistributorId())){
				sysCompany = sysCompanyService.getSysCompanyByUserId(StrUtil.toLong(orderForm.getDistributorId()));

				if (null != sysCompany && sysCompany.getId() != null) {
					sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("relate_to_terminal={0}", sysCompany.getId()));
					if (null != sysCompany && sysCompany.getId() != null) {
						orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
					}
				}
			}
		} else {
			//对于专家用户单独处理
			if (StrUtil.isNotBlank(orderForm.getWebUserId())) {
				// With no distributor id the buyer is used. The first choice is a company whose
				// relate_to_terminal is the web user id; otherwise the buyer's own company is
				// found, then the company whose relate_to_terminal is that company's id.
				SysCompany sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("relate_to_terminal={0}", orderForm.getWebUserId()));
				if (null != sysCompany && sysCompany.getId() != null) {
					orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
				} else {
					sysCompany = sysCompanyService.getSysCompanyByUserId(StrUtil.toLong(orderForm.getWebUserId()));
					if (null != sysCompany && sysCompany.getId() != null) {
						sysCompany = sysCompanyService.selectOne(new EntityWrapper().addFilter("relate_to_terminal={0}", sysCompany.getId()));
						if (null != sysCompany && sysCompany.getId() != null) {
							orderForm.setDistributorId(StrUtil.obj2Str(sysCompany.getId()));
						}
					}
				}
			}
		}

		// A blank id after all lookups means no distributor and no relation rows.
		if (StrUtil.isBlank(orderForm.getDistributorId())) {
			logger.info("分销商获取失败:" + orderForm.getOrderNumber());
			return;
		}

		// Area relations come from the distributor itself, else from its parent, else from its
		// grandparent; the first non-empty list is used.
		List<SysAreaRelation> list = sysAreaRelationDao.findList(new SysAreaRelation(new SysCompany(StrUtil.toLong(orderForm.getDistributorId()))));

		if (null == list || list.size() == 0) {
			SysCompany sysCompany = sysCompanyService.get(StrUtil.toLong(orderForm.getDistributorId()));
			if (null != sysCompany && null != sysCompany.getParent()) {
				list = sysAreaRelationDao.findList(new SysAreaRelation(new SysCompany(sysCompany.getParent().getId())));

				if (null == list || list.size() == 0) {
					sysCompany = sysCompanyService.get(sysCompany.getParent().getId());

					if (null != sysCompany && null != sysCompany.getParent()) {
						list = sysAreaRelationDao.findList(new SysAreaRelation(new SysCompany(sysCompany.getParent().getId())));
					}
				}
			}
		}


		// The distributor is kept when the area match finds a company in the list searched (its own,
		// else its parent's or grandparent's areas). Otherwise it is set to null, and no distributor
		// relation is saved.
		Long companyId = this.getcheckSysRegionCompanyId(orderForm, list);
		if (companyId.equals(0l)) {
			orderForm.setDistributorId(null);
		}

		this.saveOrderCompanyRelation(orderForm);
	}

	/**
	 * 用于分销直推及专家购买后相关人保存关联公司表
	 *
	 * @param orderForm
	 */
	private void saveOrderCompanyRelation(OrderForm orderForm) {
		// A null distributor id, as set when the area match fails, or an id with no company behind
		// it leaves the order without distributor relations.
		if (null != orderForm.getDistributorId()) {
			SysCompany sysCompany = sysCompanyService.get(StrUtil.toLong(orderForm.getDistributorId()));
			if (null == sysCompany) {
				return;
			}

			// Level 1 links the company alone. Level 2 links the company and its parent. Level 3
			// links the company and every id listed in parentIds. Any other
			// level links nothing.
			if (DistributorLevelEnum.LEVEL_1.getKey().equals(sysCompany.getDistributionLevel())) {
				// Levels here are compared case-sensitively, unlike the level columns built in
				// findPage.
				saveRelation(Lists.newArrayList(sysCompany), orderForm);
			} else if (DistributorLevelEnum.LEVEL_2.getKey().equals(sysCompany.getDistributionLevel())) {
				List<SysCompany> list = sysCompanyService.selectList(new EntityWrapper().addFilter("id={0} or id={1}", sysCompany.getId(), sysCompany.getParentId(), sysCompany.getId()));
				saveRelation(list,orderForm);
			} else if (DistributorLevelEnum.LEVEL_3.getKey().equals(sysCompany.getDistributionLevel())) {
				//找父ids里面的
				List<SysCompany> list = sysCompanyService.selectList(new EntityWrapper().addFilter("find_in_set(id,{0})>0 or id={1}", sysCompany.getParentIds(),sysCompany.getId()));
				// The level-3 list, built with the SQL find_in_set function over the
				// comma-separated parentIds, goes through the same product filter as the other
				// levels.
				saveRelation(list,orderForm);
			}
		}
	}

	/**
	 * Keeps only companies that the product lists among its distributors (query type "1", company
	 * type "2"), so a chain member outside the product's range gets no relation. For example, for
	 * chain 5, 9, 12 and product list 9, 12, only 9 and 12 are linked.
	 */
	private void saveRelation(List<SysCompany> list, OrderForm orderForm) {
		OrderCompanyRelation orderCompanyRelation;
		List<OrderCompanyRelation> relationList =  Lists.newArrayList();
		Map<String,Object> params = Maps.newHashMap();
		params.put("productId",orderForm.getProductId());
		params.put("type","1");
		params.put("companyType","2");
		List<Long> companyListIdList = productRelationService.getCompanyListId(params);
		if(null != list && list.size()>0){
			for (SysCompany company: list) {
				//判断分销商是否在商品的分销商范围内，若不在，则不纳入关联公司表
				if(companyListIdList.contains(company.getId())){
					orderCompanyRelation = new OrderCompanyRelation();
					orderCompanyRelation.setSysCompany(company);
					orderCompanyRelation.setOrderForm(orderForm);
					orderCompanyRelation.setType(SysCompany.COMPANY_TYPE_DISTRIBUTOR);
					relationList.add(orderCompanyRelation);
				}
			}
		}
		if(relationList.size()>0){
			orderCompanyRelationService.insertBatch(relationList);
		}
	}



	/**
	 * For each company the product lists as a channel (type "2", company type "4"), loads that
	 * company's channel-type area relations and links it when the order's area matches. All
	 * matches are inserted in one batch.
	 */
	private void setChannelId(OrderForm orderForm){ //根据产品ID查询出所属平台，并保存订单关联公司
		Map<String,Object> params = Maps.newHashMap();
		params.put("productId",orderForm.getProductId());
		params.put("type","2");
		params.put("companyType","4");
		List<Long> companyListIdList = productRelationService.getCompanyListId(params);
		OrderCompanyRelation orderCompanyRelation;
		List<OrderCompanyRelation> relationList =  Lists.newArrayList();
		for (Long companyId: companyListIdList){
			SysAreaRelation sysAreaRelation = new SysAreaRelation();
			sysAreaRelation.setType(SysAreaRelation.CHANNEL_TYPE);
			sysAreaRelation.setSysCompany(new SysCompany(companyId));
			List<SysAreaRelation> list = sysAreaRelationDao.findList(sysAreaRelation);
			Long id = this.getcheckSysRegionCompanyId(orderForm, list);
			// The match must return this very company's id; a result of 0 means no area relation
			// fits the order.
			if(id.equals(companyId)){
				orderCompanyRelation = new OrderCompanyRelation();
				orderCompanyRelation.setSysCompany(new SysCompany(id));
				orderCompanyRelation.setOrderForm(orderForm);
				orderCompanyRelation.setType(SysCompany.COMPANY_TYPE_CHANNEL);
				relationList.add(orderCompanyRelation);
			}
		}
		if(relationList.size()>0){
			orderCompanyRelationService.insertBatch(relationList);
		}

	}

	/**
	 * 按订单省市区匹配区域关系，返回匹配的公司id，未匹配时返回0
	 *
	 * @param orderForm
	 * @param list
	 * @return
	 */
	private Long getcheckSysRegionCompanyId(OrderForm orderForm, List<SysAreaRelation> list) {
		// Scans relations in order and returns the company id of the first one whose area fits.
		// With a null or empty list, or no fit, the result is 0.
		Long companyId = 0l;
		if (null != list && list.size() > 0) {
			for (SysAreaRelation sysAreaRelation : list) {
				companyId = sysAreaRelation.getSysCompany().getId();
				StringBuffer stringBuffer = new StringBuffer();
				StringBuffer orderBuffer = new StringBuffer();
				// Zero ids act as wildcards: only the non-zero levels of a relation are compared.
				// The relation's city id is compared with the order's district, its citytype id
				// with the order's city, and its province id with the order's province.
				if (!sysAreaRelation.getCity().getId().equals(0l)) {
					stringBuffer.append(sysAreaRelation.getCity().getId()).append(",");
					orderBuffer.append(orderForm.getDistrict().trim()).append(",");
				}
				if (!sysAreaRelation.getCitytype().getId().equals(0l)) {
					stringBuffer.append(sysAreaRelation.getCitytype().getId()).append(",");
					orderBuffer.append(orderForm.getCity().trim()).append(",");
				}
				if (!sysAreaRelation.getProvince().getId().equals(0l)) {
					stringBuffer.append(sysAreaRelation.getProvince().getId()).append(",");
					orderBuffer.append(orderForm.getProvince().trim()).append(",");
				}
				// Both keys keep the same slot order. A relation with citytype 12 and province 3
				// builds "12,3," and fits an order whose city is " 12 " and province "3". A
				// relation with all three ids zero builds two empty keys and fits any order. A
				// null order field throws a NullPointerException on trim when its slot is
				// compared.
				if (stringBuffer.toString().equals(orderBuffer.toString())) {
					return companyId;
				}
				// Reset so the returned value is 0 when the last relation does not fit.
				companyId = 0l;
			}
		}
		return companyId;
	}

	@Override
	public List<Map<String, Object>> selectToHxxt(Map<String, Object> params) {
		return dao.selectToHxxt(params);
	}

	@Override
	public List<Map<String, Object>> findExport() {

		return dao.findExport();
	}
	@Override
	public int insertExportMessage(Long companyID,String realName,String subsidiaryName) {
		return dao.insertExportMessage(companyID,realName,subsidiaryName);
	}
	@Override
	public int selectByRiskActivityIDAndProductID(Long risk_activity_id,Long product_id,Long export_id,String step ) {
		return dao.selectByRiskActivityIDAndProductID(risk_activity_id,product_id, export_id, step);
	}
	@Override
	public boolean updateExportOrderForm(Long risk_activity_id,Long export_id,Long product_id,String project_name,String step) {
		// The existing order is found by web_order_form_id equal to the risk activity id. When
		// none is found, nothing is created and the method returns false.
		OrderForm existingOrder = selectOne(new EntityWrapper().addFilter("web_order_form_id={0}", risk_activity_id));
		//判断之前订单是否存在
	    if(existingOrder != null && !("null".equals(existingOrder.getId()))&&!("".equals(existingOrder.getId())) ){
			OrderForm orderForm=new OrderForm();
			orderForm.preInsert();
			orderForm.setSign("PSS");
			orderForm.setProductId(product_id);
			orderForm.setRiskActivityID(String.valueOf(risk_activity_id));
			orderForm.setWebUserId(String.valueOf(export_id));
			orderForm.setProjectName(project_name);
			orderForm.setStep(step);
			//生成订单号
			String orderNumber= existingOrder.getOrderNumber();
			Date now = new Date();
			// The random factor lies in [1, 10) before multiplying by 1000, so the truncated
			// suffix is between 1000 and 9999.
			int ran = (int) ((Math.random() * 9 + 1) * 1000);
			// The new number concatenates the existing number, export id, step and random suffix.
			// For example, "A10", export 7, step "2" and 4821 give "A10724821".
			String newOrderNumber = orderNumber + export_id + step + ran ;
			orderForm.setOrderNumber(newOrderNumber);
			//生成订单号结束
			orderForm.setProvince(existingOrder.getProvince());
			orderForm.setCity(existingOrder.getCity());
			orderForm.setDistrict(existingOrder.getDistrict());
			orderForm.setCreateTime(now);
			orderForm.setUpdateTime(now);
			orderForm.setOrderDate(now);
			// Runs before insertOrUpdate so the distributor id it sets is stored with the order;
			// the distributor relation row is saved before the order itself.
			this.setExportPss(orderForm); //推荐人通过专家id查询关联公司
			return insertOrUpdate(orderForm);
		}else{
			return false;
		}
	}
}
