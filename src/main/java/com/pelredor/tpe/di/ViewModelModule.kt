/*
 * Registers constructor recipes for the app's view models in two Koin modules, so screens can ask
 * the container for a view model instead of building it themselves. Each entry is a Koin factory,
 * which builds a new object every time it is resolved and keeps no reference to it afterwards. The
 * constructor arguments come from `get<T>()`, which looks up an already-registered definition by
 * type when the factory runs. The modules only describe how to build objects: nothing here is
 * created until a caller resolves a view model after the modules are loaded. Loading has to happen
 * first, and any repository type named here must also be registered in the same Koin application.
 */
package com.pelredor.tpe.di

import com.pelredor.tpe.data.repository.analytics.AnalyticsRepository
import com.pelredor.tpe.data.repository.local.NotifyChannelRecordRepository
import com.pelredor.tpe.data.repository.local.SearchKeywordRecordRepository
import com.pelredor.tpe.data.repository.server.ExternalServerApiRepository
import com.pelredor.tpe.data.repository.server.ServerApiRepository
import com.pelredor.tpe.ui.viewmodel.AddDepositViewModel
import com.pelredor.tpe.ui.viewmodel.AnnounceDetailViewModel
import com.pelredor.tpe.ui.viewmodel.AnnouncementInformationViewModel
import com.pelredor.tpe.ui.viewmodel.AppointmentSelfPickupViewModel
import com.pelredor.tpe.ui.viewmodel.AtmTransferInformationViewModel
import com.pelredor.tpe.ui.viewmodel.AuctionBargainingViewModel
import com.pelredor.tpe.ui.viewmodel.AuctionDetailOrderViewModel
import com.pelredor.tpe.ui.viewmodel.AuctionShopQuestionViewModel
import com.pelredor.tpe.ui.viewmodel.BalanceRecordViewModel
import com.pelredor.tpe.ui.viewmodel.BalanceViewModel
import com.pelredor.tpe.ui.viewmodel.BankTransferByCreateVirtualAccountViewModel
import com.pelredor.tpe.ui.viewmodel.BankTransferViewModel
import com.pelredor.tpe.ui.viewmodel.BidingRecordViewModel
import com.pelredor.tpe.ui.viewmodel.BidingViewModel
import com.pelredor.tpe.ui.viewmodel.ChooseCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.ChoosePlatformByCurrencyViewModel
import com.pelredor.tpe.ui.viewmodel.ChoosePlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ChooseProvinceViewModel
import com.pelredor.tpe.ui.viewmodel.ChooseReceiveAddressSecondPaymentStep1ViewModel
import com.pelredor.tpe.ui.viewmodel.ChooseSuperStoreViewModel
import com.pelredor.tpe.ui.viewmodel.CommodityFilterViewModel
import com.pelredor.tpe.ui.viewmodel.CommodityOnInformShipViewModel
import com.pelredor.tpe.ui.viewmodel.CreateBindingOrderDetailOnWaitingPaymentViewModel
import com.pelredor.tpe.ui.viewmodel.CreateBindingOrderDetailViewModel
import com.pelredor.tpe.ui.viewmodel.CreatePurchasingAgentOrderViewModel
import com.pelredor.tpe.ui.viewmodel.DeleteAccountViewModel
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteItemViewModel
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteKeywordViewModel
import com.pelredor.tpe.ui.viewmodel.DeleteFavoriteSellerViewModel
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedStep1OfAtTaiwanViewModel
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedStep2OfAtTaiwanViewModel
import com.pelredor.tpe.ui.viewmodel.DeliverNoticedTaiwanOnJapanViewModel
import com.pelredor.tpe.ui.viewmodel.EditProductByShopCartViewModel
import com.pelredor.tpe.ui.viewmodel.EditPurchasingAgentOrderViewModel
import com.pelredor.tpe.ui.viewmodel.EditSpecialServiceByPurchasingAgentOrderViewModel
import com.pelredor.tpe.ui.viewmodel.EzwayInquireResultViewModel
import com.pelredor.tpe.ui.viewmodel.EzwayInquireViewModel
import com.pelredor.tpe.ui.viewmodel.EzwayVerifyViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteItemViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteKeywordViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerByBlackListViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerBySellerViewModel
import com.pelredor.tpe.ui.viewmodel.FavoriteSellerViewModel
import com.pelredor.tpe.ui.viewmodel.HomeViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceOnCompanyViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceOnDonateViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceOnPersonalViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceRecordViewModel
import com.pelredor.tpe.ui.viewmodel.InvoiceViewModel
import com.pelredor.tpe.ui.viewmodel.ItemBySearchKeywordOnPlatformViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsByCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsByCustomCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsBySearchKeywordFromCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsBySearchKeywordViewModel
import com.pelredor.tpe.ui.viewmodel.ItemsBySellerViewModel
import com.pelredor.tpe.ui.viewmodel.LoginByQrCodeViewModel
import com.pelredor.tpe.ui.viewmodel.MainViewModel
import com.pelredor.tpe.ui.viewmodel.ManualAddProductStep2ViewModel
import com.pelredor.tpe.ui.viewmodel.ManualAddProductViewModel
import com.pelredor.tpe.ui.viewmodel.ManualQuoteApplyViewModel
import com.pelredor.tpe.ui.viewmodel.MemberAddressEditViewModel
import com.pelredor.tpe.ui.viewmodel.MemberCenterViewModel
import com.pelredor.tpe.ui.viewmodel.MemberInformationViewModel
import com.pelredor.tpe.ui.viewmodel.MercariOrderOnlineResultViewModel
import com.pelredor.tpe.ui.viewmodel.ModifyMobilePhoneViewModel
import com.pelredor.tpe.ui.viewmodel.MyMessageViewModel
import com.pelredor.tpe.ui.viewmodel.NotificationCenterViewModel
import com.pelredor.tpe.ui.viewmodel.PackageDetailViewModel
import com.pelredor.tpe.ui.viewmodel.PaymentResultForAfteeViewModel
import com.pelredor.tpe.ui.viewmodel.ProductQuestionServiceViewModel
import com.pelredor.tpe.ui.viewmodel.ProductRecommendViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyAgainNextTimeViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentBuyOrderViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentCompletedQuotationPriceViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderOnWaitingPaymentViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailOrderViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentDetailProductViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentNotBuyViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentQuestionViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentViewModel
import com.pelredor.tpe.ui.viewmodel.PurchasingAgentWaitingQuotationPriceViewModel
import com.pelredor.tpe.ui.viewmodel.PushNotificationRecordViewModel
import com.pelredor.tpe.ui.viewmodel.RefundInstructionViewModel
import com.pelredor.tpe.ui.viewmodel.RefundOperationViewModel
import com.pelredor.tpe.ui.viewmodel.SearchKeywordFromCategoryViewModel
import com.pelredor.tpe.ui.viewmodel.SearchKeywordViewModel
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep1ViewModel
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep2ViewModel
import com.pelredor.tpe.ui.viewmodel.SecondPaymentStep3ViewModel
import com.pelredor.tpe.ui.viewmodel.ShipOrderDetailViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingCalculatorViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingFeeInstructionViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfAtTaiwanViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfDeliverReadyViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfNoticedShipViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfOverSeaDeliveredViewModel
import com.pelredor.tpe.ui.viewmodel.ShippingOrderOfTransferringViewModel
import com.pelredor.tpe.ui.viewmodel.ShopCartOrderByCurrencyViewModel
import com.pelredor.tpe.ui.viewmodel.ShopCartViewModel
import com.pelredor.tpe.ui.viewmodel.ShopItemDetailViewModel
import com.pelredor.tpe.ui.viewmodel.ShoppingProductDetailViewModel
import com.pelredor.tpe.ui.viewmodel.SpecialServiceFromBidingViewModel
import com.pelredor.tpe.ui.viewmodel.SpecialServiceViewModel
import com.pelredor.tpe.ui.viewmodel.SplashViewModel
import com.pelredor.tpe.ui.viewmodel.VerifyPhoneViewModel
import com.pelredor.tpe.ui.viewmodel.ViewLogViewModel
import org.koin.dsl.module

/**
 * Holds the view model definitions resolved from activities. Each `factory` lambda runs on every
 * request, so two requests for the same view model type return two separate objects with separate
 * state. Nothing here shares a view model between screens, and nothing here keeps one alive.
 * Whether the injected repositories are shared depends on how those repository types are
 * themselves defined. If the lambda for an entry throws, that request fails and no object is
 * returned.
 */
val activityViewModelModule = module {
    // The explicit type argument in `get<ServerApiRepository>()` makes Koin look up the definition
    // registered for that exact type. If no definition exists when this factory runs, Koin throws
    // at this point. The module still loads and compiles without the definition; the failure shows
    // up only when a screen first requests this view model.
    factory { ViewLogViewModel(get<ServerApiRepository>()) }
    factory { ChooseCategoryViewModel(get<ServerApiRepository>()) }
    factory { ItemsByCategoryViewModel(get<ServerApiRepository>()) }
    factory { ShoppingProductDetailViewModel(get<ServerApiRepository>()) }
    // This factory calls a no-argument constructor and never reads the container, so it cannot
    // fail on dependency lookup. If a parameter is later added to the constructor, the compiler
    // flags this line, and a matching `get<...>()` call has to be added here.
    factory { ShopCartViewModel() }
    factory { ManualAddProductViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentNotBuyViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentBuyAgainNextTimeViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentWaitingQuotationPriceViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentCompletedQuotationPriceViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentBuyOrderViewModel(get<ServerApiRepository>()) }
    factory { CreatePurchasingAgentOrderViewModel(get<ServerApiRepository>()) }
    factory { SpecialServiceViewModel() }
    factory { EditPurchasingAgentOrderViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentDetailProductViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentDetailOrderViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentDetailOrderOnWaitingPaymentViewModel(get<ServerApiRepository>()) }
    factory { EditSpecialServiceByPurchasingAgentOrderViewModel(get<ServerApiRepository>()) }
    factory { CommodityFilterViewModel() }
    factory { EzwayInquireViewModel() }
    factory { EzwayInquireResultViewModel(get<ServerApiRepository>()) }
    // Arguments are passed by position, so the two `get` calls must follow the constructor's
    // parameter order. Each call is typed, so swapping them gives a compile error rather than a
    // silent mix-up. The same two-repository pattern repeats in the next three entries, and the
    // same rule applies to each.
    factory { SearchKeywordViewModel(get<ServerApiRepository>(), get<SearchKeywordRecordRepository>()) }
    factory { ItemsBySearchKeywordViewModel(get<ServerApiRepository>(), get<SearchKeywordRecordRepository>()) }
    factory { SearchKeywordFromCategoryViewModel(get<ServerApiRepository>(), get<SearchKeywordRecordRepository>()) }
    factory { ItemsBySearchKeywordFromCategoryViewModel(get<ServerApiRepository>(), get<SearchKeywordRecordRepository>()) }
    factory { ItemsBySellerViewModel(get<ServerApiRepository>()) }
    factory { ItemsByCustomCategoryViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentQuestionViewModel(get<ServerApiRepository>()) }
    factory { ProductQuestionServiceViewModel(get<ServerApiRepository>()) }
    factory { AuctionShopQuestionViewModel(get<ServerApiRepository>()) }
    factory { ShippingCalculatorViewModel(get<ServerApiRepository>()) }
    factory { CreateBindingOrderDetailViewModel(get<ServerApiRepository>()) }
    factory { CreateBindingOrderDetailOnWaitingPaymentViewModel(get<ServerApiRepository>()) }
    factory { AuctionDetailOrderViewModel(get<ServerApiRepository>()) }
    factory { ShipOrderDetailViewModel(get<ServerApiRepository>()) }
    factory { DeleteFavoriteSellerViewModel(get<ServerApiRepository>()) }
    factory { DeleteFavoriteKeywordViewModel(get<ServerApiRepository>()) }
    factory { DeleteFavoriteCategoryViewModel(get<ServerApiRepository>()) }
    factory { DeleteFavoriteItemViewModel(get<ServerApiRepository>()) }
    // This entry resolves two different repository types. Both must be registered, otherwise
    // requesting this view model throws even if the other one resolves.
    factory { MainViewModel(get<ServerApiRepository>(), get<NotifyChannelRecordRepository>()) }
    factory { SecondPaymentStep1ViewModel(get<ServerApiRepository>()) }
    factory { ChooseSuperStoreViewModel(get<ServerApiRepository>()) }
    factory { BalanceViewModel() }
    factory { NotificationCenterViewModel(get<ServerApiRepository>()) }
    factory { LoginByQrCodeViewModel(get<ServerApiRepository>()) }
    // This entry needs `ExternalServerApiRepository` as well as `ServerApiRepository`. A missing
    // definition for either type surfaces as an exception the first time this view model is
    // resolved, not when the module is loaded.
    factory { SplashViewModel(get<ServerApiRepository>(), get<ExternalServerApiRepository>()) }
    factory { ProductRecommendViewModel(get<ServerApiRepository>()) }
    factory { ChooseReceiveAddressSecondPaymentStep1ViewModel(get<ServerApiRepository>()) }
    factory { AnnounceDetailViewModel(get<ServerApiRepository>()) }
    factory { AuctionBargainingViewModel(get<ServerApiRepository>()) }
    factory { SpecialServiceFromBidingViewModel() }
    factory { ManualQuoteApplyViewModel(get<ServerApiRepository>()) }
    factory { BankTransferViewModel(get<ServerApiRepository>())}
    factory { AddDepositViewModel(get<ServerApiRepository>())}
    factory { AtmTransferInformationViewModel()}
    factory { RefundInstructionViewModel(get<ServerApiRepository>())}
    // In this entry the analytics repository comes first and the server repository second, which
    // differs from the two-argument entries above. The order here has to match this constructor's
    // own parameter list.
    factory { ChooseProvinceViewModel(get<AnalyticsRepository>(), get<ServerApiRepository>())}
    factory { InvoiceViewModel(get<ServerApiRepository>())}
    factory { AppointmentSelfPickupViewModel(get<ServerApiRepository>())}
    factory { DeleteAccountViewModel(get<ServerApiRepository>())}
    factory { ShopItemDetailViewModel(get<ServerApiRepository>())}
    factory { BidingRecordViewModel(get<ServerApiRepository>())}
    factory { ShippingFeeInstructionViewModel(get<ServerApiRepository>())}
    // A factory with no `get` calls: it always succeeds and always returns a new, dependency-free
    // object.
    factory { ChoosePlatformViewModel()}
    factory { VerifyPhoneViewModel(get<ServerApiRepository>())}
    factory { EzwayVerifyViewModel(get<ServerApiRepository>())}
    factory { SecondPaymentStep2ViewModel(get<ServerApiRepository>())}
    factory { DeliverNoticedStep1OfAtTaiwanViewModel(get<ServerApiRepository>())}
    factory { DeliverNoticedStep2OfAtTaiwanViewModel(get<ServerApiRepository>())}
    factory { SecondPaymentStep3ViewModel(get<ServerApiRepository>())}
    // Like the entries around it, this builds a new object per request. Any result data it shows
    // has to reach it after construction, because the container supplies nothing to it.
    factory { PaymentResultForAfteeViewModel()}
    factory { MercariOrderOnlineResultViewModel()}
    factory { MemberInformationViewModel(get<ServerApiRepository>())}
    // Last activity entry. A new view model registered in this module has to be added inside these
    // braces, and it needs a matching import at the top of the file.
    factory { ModifyMobilePhoneViewModel(get<ServerApiRepository>()) }
}

/**
 * Holds the view model definitions resolved from fragments. It follows the same factory pattern as
 * the activity module, so each request again yields a fresh instance. Fragments that ask for the
 * same type therefore do not share state through Koin. This module takes effect only if it is
 * included in the list of loaded modules. The split into two modules is a grouping only: Koin
 * looks up definitions by type, not by module.
 */
val fragmentViewModelModule = module {
    factory { HomeViewModel(get<ServerApiRepository>()) }
    factory { PurchasingAgentViewModel(get<ServerApiRepository>()) }
    // Resolving this entry needs no dependencies, so it never fails on a lookup.
    factory { FavoriteSellerViewModel() }
    // The missing space in `factory{` has no effect: it is the same `factory` call taking a
    // trailing lambda.
    factory{ ItemBySearchKeywordOnPlatformViewModel(get<ServerApiRepository>()) }
    factory { FavoriteKeywordViewModel(get<ServerApiRepository>()) }
    factory { FavoriteCategoryViewModel(get<ServerApiRepository>()) }
    // Resolves one server repository. The spacing inside the braces does not change behaviour.
    factory {BalanceRecordViewModel(get<ServerApiRepository>())}
    factory { FavoriteItemViewModel(get<ServerApiRepository>()) }
    factory { MyMessageViewModel(get<ServerApiRepository>()) }
    factory { AnnouncementInformationViewModel(get<ServerApiRepository>()) }
    factory { PushNotificationRecordViewModel(get<ServerApiRepository>())}
    factory { MemberCenterViewModel(get<ServerApiRepository>()) }
    factory { BidingViewModel(get<ServerApiRepository>()) }
    factory { InvoiceRecordViewModel(get<ServerApiRepository>()) }
    // This factory runs whenever the type is requested, so every request gets its own view model.
    // Nothing stays alive between requests unless the caller keeps the object.
    factory { BankTransferByCreateVirtualAccountViewModel(get<ServerApiRepository>()) }
    factory { RefundOperationViewModel(get<ServerApiRepository>()) }
    factory { PackageDetailViewModel(get<ServerApiRepository>())}
    factory { FavoriteSellerBySellerViewModel(get<ServerApiRepository>())}
    factory { FavoriteSellerByBlackListViewModel(get<ServerApiRepository>())}
    factory { MemberAddressEditViewModel(get<ServerApiRepository>())}
    // A no-argument factory. Unlike the repository-backed entries, it cannot throw for a missing
    // definition.
    factory { ManualAddProductStep2ViewModel()  }
    factory { ShopCartOrderByCurrencyViewModel(get<ServerApiRepository>()) }
    factory { EditProductByShopCartViewModel() }
    factory { ShippingOrderOfTransferringViewModel(get<ServerApiRepository>()) }
    factory { ShippingOrderOfNoticedShipViewModel(get<ServerApiRepository>()) }
    factory { ShippingOrderOfDeliverReadyViewModel(get<ServerApiRepository>()) }
    factory { ShippingOrderOfOverSeaDeliveredViewModel(get<ServerApiRepository>()) }
    factory { DeliverNoticedTaiwanOnJapanViewModel(get<ServerApiRepository>())}
    // This entry and the three after it take no constructor arguments, so they never consult the
    // container and each call simply returns a new object.
    factory { ChoosePlatformByCurrencyViewModel() }
    factory { InvoiceOnDonateViewModel() }
    factory { InvoiceOnCompanyViewModel() }
    factory { InvoiceOnPersonalViewModel() }
    factory { ShippingOrderOfAtTaiwanViewModel(get<ServerApiRepository>()) }
    // Last fragment entry. Registering the same view model type in both modules would give two
    // definitions for one type, so each type should be added to only one module.
    factory { CommodityOnInformShipViewModel(get<ServerApiRepository>())}
}
