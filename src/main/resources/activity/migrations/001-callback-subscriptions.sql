CREATE TABLE activity_callback_subscriptions (
  id uuid PRIMARY KEY DEFAULT gen_random_uuid(),
  service_id text NOT NULL,
  callback_url text NOT NULL,
  enabled boolean NOT NULL DEFAULT true,
  subject_type text,
  subject_id text,
  object_type text,
  object_id text,
  event_types jsonb,
  delivery_failing boolean NOT NULL DEFAULT false,
  created_at timestamptz NOT NULL DEFAULT now()
);

CREATE TABLE activity_callback_deliveries (
  id uuid PRIMARY KEY,
  event_commit_id uuid NOT NULL,
  subscription_id uuid NOT NULL REFERENCES activity_callback_subscriptions (id) ON DELETE CASCADE,
  payload jsonb NOT NULL,
  status text NOT NULL,
  attempts integer NOT NULL DEFAULT 0,
  created_at timestamptz NOT NULL DEFAULT now(),
  updated_at timestamptz NOT NULL DEFAULT now()
);
