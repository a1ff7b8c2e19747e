/*
 * Defines each tracked app screen as an enum constant that holds a display label and a set of
 * other constants it is linked under, for use as an analytics parameter. toString returns the
 * label, so string templates give the Chinese text, while name and valueOf still use the
 * identifier. Most constants have no links. From HOME onward, each constant points at one or two
 * constants declared above it, so a chain can be followed upward, for example
 * FAVORITE_SELLER_BY_SELLER to FAVORITE_SELLER to FAVORITE to MAIN. Labels repeat, so a label
 * alone cannot identify a constant.
 */
package com.pelredor.tpe.data.repository.analytics.parameter

/**
 * 訪問的頁面
 *
 * @property pageName 中文名稱
 * @property linkScreenPage 關聯的頁面
 *
 */

enum class ScreenPage(
    private val pageName: String,
    private val linkScreenPage: Set<ScreenPage> = emptySet()
) {

    /**
     * Every entry from here through the payment-result group passes only a label, so its link set
     * falls back to the empty default. These entries are the roots that the linked group further
     * down points at.
     */
    SPLASH("載入頁面"),
    MAIN("主頁面"),
    WEB("網頁瀏覽"),

    // 代標
    SHOP_ITEM_DETAIL("代標-商品詳細頁面"),
    AUCTION_SHOP_QUESTION("代標-商品詳細頁面-問與答"),
    SPECIAL_SERVICE_FROM_BINDING("代標-特殊案件處理"),
    BIDING_BUY("競標/直購"),
    BIDING_ALL("競標中案件-全部"),
    BIDING_LOSE("競標中案件-未得標"),
    BIDING_RECORD("競標中案件-出價紀錄"),
    BIDING_WAIT("競標中案件-等待出價"),
    BIDING_OVER_PRICED("競標中案件-被超價"),
    BIDING_TOP("競標中案件-最高出價者"),
    AUCTION_BARGAINING("拍賣議價"),
    CREATE_BIDING_ORDER_DETAIL("代標-填寫委託單"),
    CREATE_BIDING_ORDER_DETAIL_ON_WAITING_PAYMENT("代標-填寫委託單-待付款"),

    AUCTION_DETAIL_ORDER("代標-委託單明細"),
    CREATE_SHIP_ORDER("已得標案件-填寫委託單"),
    CONTACT_SELLER("已得標案件-聯絡賣家"),
    OVERSEA_PAID("已得標案件-海外已付款"),
    SELLER_DELIVERED("已得標案件-賣家已出貨"),

    // 代購
    SHOPPING_PRODUCT_DETAIL("代購-商品詳細頁面"),
    PURCHASING_AGENT_QUESTION("代購-代客發問"),
    SHOP_CART("代購-購物車"),
    PURCHASING_AGENT_WAITING_QUOTATION_PRICE("代購-等待報價"),
    PURCHASING_AGENT_BUY_AGAIN_NEXT_TIME("代購-收藏商品"),
    PURCHASING_AGENT_COMPLETED_QUOTATION_PRICE("代購-完成報價"),
    PURCHASING_AGENT_NOT_BUY("代購-無法購買商品"),
    PURCHASING_AGENT_DECLARATION("代購-填寫委託單-重要聲明"),

    /**
     * 代購-填寫委託單-取消訂單說明
     */
    PURCHASING_AGENT_DECLARATION_FOR_CANCEL_ORDER("代購-填寫委託單-取消訂單說明"),

    CREATE_PURCHASING_AGENT_ORDER("代購-填寫委託單"),
    EDIT_PURCHASING_AGENT_ORDER("代購-填寫委託單-編輯商品清單"),
    EDIT_SPECIAL_SERVICE_BY_PURCHASING_AGENT_ORDER("代購-特殊案件處理"),
    MANUAL_ADD_PRODUCT("手動加入商品"),
    INSTRUCTION("操作說明"),
    PURCHASING_AGENT_ORDER("代購-我的代購委託單"),
    PURCHASING_AGENT_DETAIL_ORDER("代購-詳細委託單"),
    PURCHASING_AGENT_DETAIL_ORDER_ON_WAITING_PAYMENT("代購-詳細委託單-待付款"),
    PURCHASING_AGENT_DETAIL_PRODUCT("代購-詳細委託單-商品明細"),
    /**
     * Has the same label as EDIT_SPECIAL_SERVICE_BY_PURCHASING_AGENT_ORDER. Analytics keyed on
     * toString would merge the two, so use the constant or its name when they must be told apart.
     */
    SPECIAL_SERVICE("代購-特殊案件處理"),


    DELIVER_NOTICED_STEP1("準備通知出貨"),
    DELIVER_NOTICED_STEP1_TAIWAN("準備通知出貨-商品已抵台"),
    DELIVER_NOTICED_STEP2("確認通知出貨"),
    DELIVER_NOTICED_STEP2_TAIWAN("確認通知出貨-商品已抵台"),
    DELIVER_MANAGEMENT("出貨管理"),
    ORDER_DETAIL("出貨管理-訂單詳情"),
    SHOW_BOX_ITEM("出貨管理-商品明細"),
    SHIP_ORDER_DETAIL("委託單明細"),
    SECOND_PAYMENT_STEP1("第二次付款-選擇運輸方式"),
    SECOND_PAYMENT_STEP2("第二次付款-填寫報關金額"),
    SECOND_PAYMENT_STEP3("第二次付款-確認付款"),

    CHOOSE_RECEIVE_ADDRESS_FROM_SECOND_PAYMENT_STEP1("第二次付款-選擇收件地址"),
    ADDRESS_BOOK_LIST("第二次付款-選擇收件地址-收件地址列表"),
    CHOOSE_SUPER_STORE("選擇超商門市"),


    /**
     * 預約自取
     */
    APPOINTMENT_ON_SELF_PICKUP("預約自取"),


    /**
     * 自取說明
     */
    MAP("自取說明"),


    /**
     * 人工報價-選擇宅配業者
     */
    MANUAL_QUOTE_APPLY("人工報價-選擇宅配業者"),

    VIEW_LOG("瀏覽紀錄"),
    SHIPPING_CALCULATOR("運費試算"),
    SHIPPING_CALCULATOR_REFERENCE("重量參考表"),
    /**
     * Repeats the label of SHIPPING_CALCULATOR_REFERENCE, so both print as the same page name.
     */
    SHIPPING_FEE_INSTRUCTION("重量參考表"),
    SEARCH_KEYWORD("關鍵字搜尋"),
    PRODUCT_QUESTION_SERVICE("商品問與答"),
    NOTIFICATION_CENTER("通知中心"),
    PHOTOS("瀏覽圖片"),
    ATM_TRANSFER_INFORMATION("ATM匯款資訊"),
    BALANCE("我的錢包/帳戶升級"),
    BALANCE_RECORD_DETAIL("收支紀錄-交易說明"),
    BANK_TRANSFER("匯款"),
    ADD_DEPOSIT("新增匯款"),


    REFUND_INSTRUCTION("退款說明"),
    PUSH_HANDLER("點擊推播"),
    PUSH("推播設定"),
    DELETE_FAVORITE_CATEGORY("收藏-分類-刪除"),
    DELETE_FAVORITE_ITEM("收藏-商品-刪除"),
    DELETE_FAVORITE_KEYWORD("收藏-關鍵字-刪除"),
    DELETE_FAVORITE_SELLER("收藏-賣家-刪除"),
    COMMODITY_FILTER("篩選條件"),
    CHOOSE_PLATFORM("全部分類"),
    ANNOUNCE_DETAIL("最新公告-詳細頁面"),
    INVITE("邀請紀錄"),
    /**
     * 客服專線
     */
    HELPING_CENTER("客服專線"),
    ACCOUNT_SETTING("帳戶設定"),
    ACCOUNT_MEMBER_INFORMATION("帳戶設定-會員資料"),
    ACCOUNT_MEMBER_INFORMATION_OF_MODIFY_MOBILE_PHONE("帳戶設定-會員資料-修改行動電話"),
    ACCOUNT_VERIFY_PHONE("帳戶設定-驗證手機號碼"),
    ACCOUNT_EZWAY_VERIFY("帳戶設定-EZWAY實名認證"),

    /**
     * 優惠折扣,COUPON
     */
    COUPON("優惠折扣"),

    /**
     * 發票明細
     */
    PRINT_RECEIPT("發票明細"),
    INVOICE("發票"),
    PRODUCT_RECOMMEND("猜你喜歡"),
    SHOW_RECENT_REVIEW("今日競標商品"),
    HOME_CUSTOM_CATEGORY("自訂首頁分類"),
    /**
     * Shares its label with CHOOSE_PLATFORM and with CHOOSE_PLATFORM_BY_CURRENCY_BY_CURRENCY
     * further down. That makes three constants with one toString result.
     */
    CUSTOM_CATEGORY("全部分類"),
    CUSTOM_CATEGORY_DELETE("自訂首頁分類-刪除"),
    ITEM_BY_CUSTOM_CATEGORY("客製分類商品搜尋結果"),
    ITEM_BY_CATEGORY("分類商品搜尋結果"),
    ITEMS_BY_SEARCH_KEYWORD("關鍵字搜尋結果"),
    ITEMS_BY_SEARCH_KEYWORD_FROM_CATEGORY("平台-分類搜尋結果"),
    ITEMS_BY_SELLER("賣家商品搜尋結果"),
    SEARCH_KEYWORD_FROM_CATEGORY("平台-分類-關鍵字搜尋"),
    EZWAY_INQUIRE("EZWAY申報資料查詢"),
    EZWAY_INQUIRE_RESULT("EZWAY申報資料查詢-查詢結果"),


    /**
     * 選擇國別/州省郡-收件地址用
     */
    CHOOSE_COUNTRY("選擇國別/州省郡-收件地址用"),


    /**
     * 選擇國別-通用
     */
    CHOOSE_COUNTRY_2("選擇國別-通用"),


    /**
     * 選擇省分/城市/縣區-修改會員資料用
     */
    CHOOSE_PROVINCE("選擇省分/城市/縣區-修改會員資料用"),


    /**
     * 電話驗證-選擇所在國家區域
     */
    CHOOSE_REGION("電話驗證-選擇所在國家區域"),

    /**
     * 掃描QR Code-其他裝置登入
     */
    LOGIN_BY_QR_CODE("掃描QR Code-其他裝置登入"),

    /**
     * 登入主畫面
     */
    LOGIN_MAIN("登入主畫面"),

    /**
     * 重設密碼主畫面
     */
    RESET_PWD_MAIN("重設密碼主畫面"),

    /**
     * 帳號刪除
     */
    DELETE_ACCOUNT("帳號刪除"),

    /**
     * 評價商品
     */
    CUSTOMER_DIALOG("評價商品"),

    /**
     * 交易結果-AFTEE
     */
    PAYMENT_RESULT_FOR_AFTEE("交易結果-AFTEE"),
    MERCARI_ORDER_ONLINE_RESULT("交易結果-mercari連線下單"),


    // Others
    HOME("主頁面-首頁", setOf(MAIN)),
    FAVORITE("主頁面-我的收藏", setOf(MAIN)),
    BIDING("主頁面-我的代標", setOf(MAIN)),
    PURCHASING_AGENT("主頁面-我的代購", setOf(MAIN)),
    MEMBER_CENTER("主頁面-會員中心", setOf(MAIN)),
    /**
     * Links to FAVORITE, which is declared four lines up and itself links to MAIN. The chain is
     * two levels deep: FAVORITE_ITEM to FAVORITE to MAIN.
     */
    FAVORITE_ITEM("收藏-商品", setOf(FAVORITE)),
    FAVORITE_KEYWORD("收藏-關鍵字", setOf(FAVORITE)),
    FAVORITE_SELLER("收藏-賣家", setOf(FAVORITE)),
    FAVORITE_CATEGORY("收藏-分類", setOf(FAVORITE)),
    FAVORITE_SELLER_BY_SELLER("收藏-賣家-最愛賣家", setOf(FAVORITE_SELLER)),
    FAVORITE_SELLER_BY_BLACK_LIST("收藏-賣家-黑名單賣家", setOf(FAVORITE_SELLER)),
    ACCOUNT_SETTING_FRAGMENT("帳戶設定-帳戶設定", setOf(ACCOUNT_SETTING)),
    ACC_UPGRADE("我的錢包-一般保證金帳戶升級", setOf(BALANCE)),
    /**
     * Carries the same label as its own parent ACC_UPGRADE. Walking the links gives
     * ACC_UPGRADE_NORMAL to ACC_UPGRADE to BALANCE, and BALANCE has an empty set, so the walk ends
     * there.
     */
    ACC_UPGRADE_NORMAL("我的錢包-一般保證金帳戶升級", setOf(ACC_UPGRADE)),
    ACC_UPGRADE_SPECIAL("我的錢包-特殊保證金帳戶升級", setOf(ACC_UPGRADE)),

    /**
     * 收支紀錄
     */
    BALANCE_RECORD("我的錢包-收支紀錄", setOf(BALANCE)),
    REFUND_OPERATION("我的錢包-退款操作", setOf(BALANCE)),

    BALANCE_MAIN("我的錢包-帳戶升級", setOf(BALANCE)),
    COUPON_RECORD("我的錢包-折抵券紀錄", setOf(BALANCE)),
    RECEIPT_INFO("我的錢包-發票明細", setOf(BALANCE)),
    INVOICE_RECORD("我的錢包-發票紀錄", setOf(BALANCE)),
    ANNOUNCEMENT_INFORMATION("通知中心-最新公告", setOf(NOTIFICATION_CENTER)),
    CHOOSE_REFUND_REASON_BOTTOM_SHEET_DIALOG("退款原因", setOf(REFUND_OPERATION)),
    CHOOSE_SHOP_PRODUCT_BOTTOM_SHEET_DIALOG("加入購物車", setOf(SHOPPING_PRODUCT_DETAIL)),
    CREATE_PURCHASING_AGENT_ORDER_STEP1("填寫代購委託單-Step1", setOf(CREATE_PURCHASING_AGENT_ORDER)),
    CREATE_PURCHASING_AGENT_ORDER_STEP2("填寫代購委託單-Step2", setOf(CREATE_PURCHASING_AGENT_ORDER)),
    /**
     * Has the same label as CHOOSE_SHOP_PRODUCT_BOTTOM_SHEET_DIALOG but a different parent. Only
     * the link set, not the label, separates the two. The chain runs to
     * CREATE_PURCHASING_AGENT_ORDER_STEP2, then CREATE_PURCHASING_AGENT_ORDER, then stops.
     */
    CREATE_PURCHASING_AGENT_ORDER_ON_MERCARI_PAY_DIALOG("加入購物車", setOf(CREATE_PURCHASING_AGENT_ORDER_STEP2)),

    /**
     * 帳號刪除-Step1
     */
    DELETE_ACCOUNT_STEP1("帳號刪除-Step1", setOf(DELETE_ACCOUNT)),

    /**
     * 帳號刪除-Step2
     */
    DELETE_ACCOUNT_STEP2("帳號刪除-Step2", setOf(DELETE_ACCOUNT)),

    /**
     * 帳號刪除-Step3
     */
    DELETE_ACCOUNT_STEP3("帳號刪除-Step3", setOf(DELETE_ACCOUNT)),
    SHOP_CART_ORDER_BY_CURRENCY("購物車-幣別", setOf(SHOP_CART)),
    /**
     * Deepest shopping-cart chain: this entry to SHOP_CART_ORDER_BY_CURRENCY to SHOP_CART.
     * SHOP_CART has no links, so the chain has three levels.
     */
    EDIT_PRODUCT_BY_SHOP_CART_BOTTOM_SHEET_DIALOG("購物車-編輯商品", setOf(SHOP_CART_ORDER_BY_CURRENCY)),
    VERIFY_PHONE("手機認證-輸入", setOf(ACCOUNT_VERIFY_PHONE)),
    VERIFY_CODE("手機認證-驗證碼", setOf(ACCOUNT_VERIFY_PHONE)),

    /**
     * EZWAY App分提單號碼
     */
    EZWAY_INFO_DIALOG("EZWAY App分提單號碼", setOf(EZWAY_INQUIRE)),
    /**
     * 商品已抵台
     */
    AT_TAIWAN("出貨管理-商品已抵台", setOf(DELIVER_MANAGEMENT)),
    SHIPPING_ORDER_OF_TRANSFERRING("出貨管理-海外轉送中", setOf(DELIVER_MANAGEMENT)),
    DELIVER_NOTICED_JAPAN("準備通知出貨-日本", setOf(DELIVER_NOTICED_STEP1)),
    /**
     * Has the same label as DELIVER_NOTICED_STEP1_TAIWAN and links to it. Both constants print
     * identically, and only the link shows which one is nested.
     */
    DELIVER_NOTICED_TAIWAN_JAPAN("準備通知出貨-商品已抵台", setOf(DELIVER_NOTICED_STEP1_TAIWAN)),
    OVER_SEA_RECEIVED("準備通知出貨-海外已收貨", setOf(DELIVER_MANAGEMENT)),
    SHIPPING_ORDER_OF_NOTICED_SHIP("準備通知出貨-已通知出貨", setOf(DELIVER_MANAGEMENT)),
    SECOND_PAYMENT("準備通知出貨-第二次付款", setOf(DELIVER_MANAGEMENT)),
    SHIPPING_ORDER_OF_DELIVER_READY("準備通知出貨-準備出貨", setOf(DELIVER_MANAGEMENT)),
    SHIPPING_ORDER_OF_OVER_SEA_DELIVERED("準備通知出貨-倉庫已出貨", setOf(DELIVER_MANAGEMENT)),
    CASE_CLOSED("出貨管理-代拍完成", setOf(DELIVER_MANAGEMENT)),
    CUSTOM_CATEGORY_LIST("自訂首頁分類-分類列表", setOf(HOME_CUSTOM_CATEGORY)),
    INVITE_NOT_AUTH("邀請紀錄-未通過驗證", setOf(INVITE)),
    INVITE_RECORD("邀請紀錄", setOf(INVITE)),
    INVOICE_DONATE("發票-捐贈發票", setOf(INVOICE)),
    INVOICE_ELECTRONIC("發票-電子發票", setOf(INVOICE)),
    INVOICE_COMPANY("發票-公司發票", setOf(INVOICE)),
    ITEM_DETAIL_QNA_BY_ITEM("問與答-所有問與答", setOf(AUCTION_SHOP_QUESTION)),

    ITEM_DETAIL_QNA_BY_MEM("問與答-代客發問", setOf(AUCTION_SHOP_QUESTION)),


    LOGIN("登入-使用者登入", setOf(LOGIN_MAIN)),
    REGISTER("登入-註冊", setOf(LOGIN_MAIN)),
    FORGOT_PWD("重設密碼-忘記密碼", setOf(RESET_PWD_MAIN)),
    RESET_PWD("重設密碼-重置密碼", setOf(RESET_PWD_MAIN)),

    /**
     * 新增/編輯收件地址
     */
    MEM_ADDRESS_EDIT("新增/編輯收件地址", setOf(ACCOUNT_SETTING, ADDRESS_BOOK_LIST)),
    /**
     * Along with MEM_ADDRESS_EDIT just above, this is one of only two entries with two links,
     * ACCOUNT_SETTING and ADDRESS_BOOK_LIST. Code that walks the links upward must handle more
     * than one parent here instead of taking a single element.
     */
    MEM_ADDRESS_LIST("常用收件地址", setOf(ACCOUNT_SETTING, ADDRESS_BOOK_LIST)),


    MY_MESSAGE("通知中心-我的留言", setOf(NOTIFICATION_CENTER)),
    PUSH_NOTIFICATION_RECORD("通知中心-推播紀錄", setOf(NOTIFICATION_CENTER)),

    /**
     * 訂單詳情-商品
     */
    ORDER_DETAIL_OF_COMMODITY_ON_INFORM_SHIP(

        "出貨管理-訂單詳情-商品", setOf(ORDER_DETAIL)
    ),

    /**
     * 訂單詳情-明細
     */
    ORDER_DETAIL_OF_DETAIL(

        "出貨管理-訂單詳情-明細", setOf(ORDER_DETAIL)

    ),

    /**
     * 包裹明細
     */
    PACKAGE_DETAIL(

        "出貨管理-訂單詳情-裝箱", setOf(ORDER_DETAIL)

    ),
    /**
     * Shares the label of its parent PUSH, so a child and its parent report the same page name.
     */
    PUSH_SETTING("推播設定", setOf(PUSH)),

    /**
     * 客服專線
     */
    SERVICE_PHONE("客服專線", setOf(HELPING_CENTER)),

    ITEM_BY_SEARCH_KEYWORD_ON_PLATFORM("關鍵字搜尋結果-平台", setOf(ITEMS_BY_SEARCH_KEYWORD)),


    MANUAL_ADD_PRODUCT_STEP1("手動加入商品-Step1", setOf(MANUAL_ADD_PRODUCT)),
    MANUAL_ADD_PRODUCT_STEP2("手動加入商品-Step2", setOf(MANUAL_ADD_PRODUCT)),
    TRANSFER_BANK("匯款-銀行", setOf(BANK_TRANSFER)),
    TRANSFER_BANK_BY_CREATE_VIRTUAL_ACCOUNT("匯款-銀行(虛擬帳號)", setOf(BANK_TRANSFER)),

    PURCHASING_AGENT_ORDER_BY_ORDER_STATE("我的代購委託單", setOf(PURCHASING_AGENT_ORDER)),
    /**
     * Links to PURCHASING_AGENT_ORDER_BY_ORDER_STATE, which carries the same label and links on to
     * PURCHASING_AGENT_ORDER. The three-level chain holds two constants that print the same.
     */
    PURCHASING_AGENT_ORDER_BY_CURRENCY("我的代購委託單", setOf(PURCHASING_AGENT_ORDER_BY_ORDER_STATE)),
    CHOOSE_PLATFORM_BY_CURRENCY_BY_CURRENCY("全部分類", setOf(CHOOSE_PLATFORM)),
    SHIPPING_CALCULATOR_STEP1("運費試算-Step1", setOf(SHIPPING_CALCULATOR)),
    SHIPPING_CALCULATOR_STEP2("運費試算-Step2", setOf(SHIPPING_CALCULATOR)),
    /**
     * The semicolon ends the entry list and is needed before the member function below. New
     * entries go above it, and any entry that links to another must still come after that one.
     */
    ;

    /**
     * Overrides Enum.toString to return the private label instead of the identifier. name, ordinal
     * and valueOf are unaffected, so valueOf of a label does not return a constant. Because labels
     * repeat, a reverse lookup by label could match more than one constant.
     */
    override fun toString(): String = pageName
}
