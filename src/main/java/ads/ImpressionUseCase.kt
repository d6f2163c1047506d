package ads

import app.ads.placement.PlacementAdRepository

class ImpressionUseCase(val repository: PlacementAdRepository)
