package app.healthtest.adapters

import androidx.recyclerview.widget.RecyclerView
import healthbindings.HealthTestHeaderBinding

/** The downloads' header row. */
class DownloadHeaderHolder(val binding: HealthTestHeaderBinding) : RecyclerView.ViewHolder(binding.root)

/** The PAR-Q questionnaire's header row. */
class ParQHeaderHolder(val binding: HealthTestHeaderBinding) : RecyclerView.ViewHolder(binding.root)
