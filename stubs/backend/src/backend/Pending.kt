package backend
fun StandInBackend.catalogueRoutes() {}
fun StandInBackend.auctionRoutes() {}
fun StandInBackend.shipRoutes() {}
fun StandInBackend.shopRoutes() {}
fun StandInBackend.moneyRoutes() {}
